/*
 * Lists ResourcesModal items, with each row showing the resource name and an icon chosen by type.
 * Tapping a row opens its file URI in an external viewer the user picks from a chooser. The list
 * is stored by reference and read directly by getItemCount and by the bind and click code.
 */
package com.welnoza.module.videoplay;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.R;
import com.welnoza.module.BaseActivity;

import java.util.ArrayList;

public class ResourcesAdapter extends RecyclerView.Adapter<ResourcesAdapter.MyViewHolder> {
    /**
     * Used as the context for starting the chooser and for showing the error toast.
     */
    BaseActivity activity;
    ArrayList<ResourcesModal> mList;

    public ResourcesAdapter(BaseActivity activity, ArrayList<ResourcesModal> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the rows itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_resources, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.txtRowResourcesTitle.setText(mList.get(position).getResource_tmp_name());
        // Only the exact, case-sensitive string "Pdf" gets the PDF icon, and any other type, such
        // as "pdf" or "Doc", shows the Word icon. A null type throws NullPointerException here.
        if (mList.get(position).getResource_type().equals("Pdf")) {
            holder.imgRowResourcesLogo.setImageResource(R.drawable.ic_pdf);
        } else {
            holder.imgRowResourcesLogo.setImageResource(R.drawable.ic_word);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_VIEW with a MIME type makes the system offer apps that can show that
                // document type. "Pdf" maps to application/pdf and every other type to
                // application/msword.
                Intent i = new Intent(Intent.ACTION_VIEW);
                if (mList.get(holder.getAdapterPosition()).getResource_type().equals("Pdf")) {
                    i.setDataAndType(Uri.parse(mList.get(position).getFile_resource()), "application/pdf");
                } else {
                    i.setDataAndType(Uri.parse(mList.get(position).getFile_resource()), "application/msword");
                }
                // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack once the user
                // leaves it.
                i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                Intent intent = Intent.createChooser(i, "Open File");
                try {
                    ResourcesAdapter.this.activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ResourcesAdapter.this.activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the two views of one row, which ButterKnife.bind assigns in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_rowResources_logo)
        ImageView imgRowResourcesLogo;
        @BindView(R.id.txt_rowResources_title)
        TextView txtRowResourcesTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
