/*
 * Shows a list of course actions below the video player and sends a tap on each row to a screen, a
 * share sheet or a server call. The course comes in as a JSON string, which is parsed into a
 * DashObjectsModel either by the one-argument constructor or, after re-creation, from the fragment
 * arguments in onCreateView. setRecyclerView builds the rows through prepapreList, where all rows
 * share one Handler.Callback that switches on the row position passed in Message.arg1. The host
 * must be a VideoActivity, because its connection check, course ids, progress dialog and logout
 * handling are used throughout. A successful favourite call flips the local flag and rebuilds the
 * list, so the row's title and icon follow the new state.
 */
package com.welnoza.module.videoplay;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.dash.DashObjectsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FragmentMore extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and set back to null by unbinder.unbind in
     * onDestroyView, so it can only be used while the view exists.
     */
    @BindView(R.id.resView_FragmentMore)
    RecyclerView resViewFragmentMore;
    /**
     * Filled together with the parsed model, either in the constructor or in onCreateView, so the
     * two always describe the same course.
     */
    private String stringDashObjectModal;
    /**
     * Its in_favourite value decides the favourite row's label and icon, and it is changed in
     * place after a successful favourite or archive call.
     */
    private DashObjectsModel dashObjectsModel;
    /**
     * Unbinding the same binding twice throws IllegalStateException, so onDestroyView must be the
     * only caller.
     */
    Unbinder unbinder;
    /**
     * Cast in onCreateView; a host that is not a VideoActivity fails there with
     * ClassCastException.
     */
    private VideoActivity baseActivity;
    /**
     * Parses the course JSON once. The raw string is also kept because the About screen receives
     * it unchanged. The string is kept as an argument too.
     */
    public FragmentMore(String object){
        stringDashObjectModal = object;
        dashObjectsModel = AppClass.getGson().fromJson(stringDashObjectModal, DashObjectsModel.class);
        Bundle arguments = new Bundle();
        arguments.putString("DASH_OBJECT_MODAL", object);
        setArguments(arguments);
    }
    /**
     * Android re-creates the fragment through this constructor after rotation or process death.
     * onCreateView then reads the course from the arguments.
     */
    public FragmentMore() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_more, container, false);
         unbinder = ButterKnife.bind(this, view);
         baseActivity = (VideoActivity) getActivity();
        // The model is null only when the no-arg constructor ran; the key read here must match the
        // one written in the one-argument constructor.
        if (dashObjectsModel == null) {
            stringDashObjectModal = getArguments().getString("DASH_OBJECT_MODAL");
            dashObjectsModel = AppClass.getGson().fromJson(stringDashObjectModal, DashObjectsModel.class);
        }
        // This must run after baseActivity is set, because the layout manager, the row list and
        // every click handler use it.
        setRecyclerView();

        return view;
    }

    /**
     * Each run builds a fresh row list and attaches a new anonymous adapter; the favourite
     * response calls it again to redraw the rows from the updated model instead of notifying the
     * old adapter.
     */
    private void setRecyclerView() {
        final ArrayList<ItemModal> listItem = new ArrayList<>();
        prepapreList(listItem);

        resViewFragmentMore.setLayoutManager(new LinearLayoutManager(baseActivity));
        resViewFragmentMore.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fragment_mnore, parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created;
                // the toString override only delegates to the superclass.
                return new RecyclerView.ViewHolder(rowView) {
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
                ConstraintLayout constraint_rowFragmentMore = holder.itemView.findViewById(R.id.constraint_rowFragmentMore);
                ImageView img_rowFragmentMore = holder.itemView.findViewById(R.id.img_rowFragmentMore);
                TextView txt_rowFragmentMore = holder.itemView.findViewById(R.id.txt_rowFragmentMore);
                txt_rowFragmentMore.setText(listItem.get(holder.getAdapterPosition()).getTitle());
                constraint_rowFragmentMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the row is clicked, not when it was bound; for
                        // example, tapping the third row sends arg1 = 2, which opens the Q&A
                        // screen.
                        Handler.Callback callback = listItem.get(holder.getAdapterPosition()).getCallback();
                        Message message = new Message();
                        message.arg1 = holder.getAdapterPosition();
                        callback.handleMessage(message);
                    }
                });
                img_rowFragmentMore.setImageResource(listItem.get(holder.getAdapterPosition()).getImg_id());

            }

            @Override
            public int getItemCount() {
                return listItem.size();
            }
        });
    }

    /**
     * Rows are added in display order, and that order is what the switch below depends on, since
     * the callback acts on the row position and not on the item.
     */
    private void prepapreList(final ArrayList<ItemModal> listItem) {
        // msg.arg1 carries the position of the clicked row
        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Every action, including opening local screens, needs the host's connection check
                // to pass; otherwise only the no-internet message is shown.
                if(baseActivity.isInernetConnectionIsAvailable()){
                    int actionPos = msg.arg1;
                    switch (actionPos){
                        case 0:
                            startActivity(new Intent(baseActivity,AboutthisCourseActivity.class).putExtra("DASH_OBJECT_MODAL",stringDashObjectModal));
                            break;
                        case 1:
                            shareCourse();
                            break;
                        case 2:
                            // Q&A takes its ids from the host activity, while Resources below
                            // takes the course id from the parsed model.
                            startActivity(new Intent(baseActivity,QuestionAnswerActivity.class).putExtra("course_id",baseActivity.getCource_id()).putExtra("course_chapter_id",baseActivity.getCource_chapter_id()));
                            break;
                        case 3:
                            startActivity(new Intent(baseActivity,ResourcesActivity.class).putExtra("COURCE_ID",dashObjectsModel.getCourse_id()));
                            break;
                        case 4:
                            // Position 4 is the favourite row; flag 0 selects the favourite
                            // endpoint and flag 1 the archive endpoint.
                            serviceCallMarkAsArchiveOrFavourite(0);
                            break;
                        case 5:
                            serviceCallMarkAsArchiveOrFavourite(1);
                            break;
                    }
                }else baseActivity.showNoInternetMessage();
                // The return value is ignored, because the click listener calls handleMessage
                // directly and not through a Handler.
                return false;
            }
        };
        listItem.add(new ItemModal(getString(R.string.about_this_cource),callback, R.drawable.ic_more));
        listItem.add(new ItemModal(getString(R.string.share_this_cource),callback, R.drawable.ic_share));
        listItem.add(new ItemModal(getString(R.string.q_and_a),callback, R.drawable.ic_questions));
        listItem.add(new ItemModal(getString(R.string.resources),callback, R.drawable.ic_resources));
        // The label and icon show the favourite state only when in_favourite is exactly "1"; any
        // other value, including "0", shows the add label and the unselected icon.
        listItem.add(new ItemModal(dashObjectsModel.getIn_favourite().equals("1") ? getString(R.string.remove_this_cource_from_favourite):
                getString(R.string.add_this_cource_to_favourite),callback, dashObjectsModel.getIn_favourite().equals("1") ? R.drawable.favorite_selected:R.drawable.favorite));
    }

    /**
     * Asks for storage read and write permission through Dexter, then loads the course image as a
     * bitmap with Glide and shares it with a text message; if any permission is refused, nothing
     * happens.
     */
    private void shareCourse() {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if(report.areAllPermissionsGranted()){
                            // The share starts only when Glide delivers the bitmap; if loading
                            // fails, onResourceReady is not called and no share sheet opens.
                            Glide.with(getActivity()).load(dashObjectsModel.getFile_img()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // The bitmap is turned into a Uri for EXTRA_STREAM, and read
                                    // permission is granted on the intent so the receiving app can
                                    // open it.
                                    Uri imageUri = JsSystemHelper.getImageUri(getActivity(),resource);
                                    // The text wraps the course title in double quotes and ends
                                    // with the course id added to the course page path.
                                    String url = "Learn course "+"\""+dashObjectsModel.getCourse()+"\""+" through "+getString(R.string.app_name)+" at  https://courses.example/coursedetail/courseView/"+ dashObjectsModel.getCourse_id();
                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, url);
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    shareIntent.setType("image/*");
                                    startActivity(shareIntent);
                                }
                            });
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // The request goes on without showing a rationale, so the system
                        // permission dialog appears directly.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();

    }

    /**
     * One menu row: its label, the drawable shown beside it and the callback run when it is
     * clicked.
     */
    class ItemModal{
        String title;
        Handler.Callback callback;
        int img_id;
        public ItemModal(String title, Handler.Callback callback, int img_id) {
            this.title = title;
            this.callback = callback;
            this.img_id = img_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Handler.Callback getCallback() {
            return callback;
        }

        public void setCallback(Handler.Callback callback) {
            this.callback = callback;
        }

        public int getImg_id() {
            return img_id;
        }

        public void setImg_id(int img_id) {
            this.img_id = img_id;
        }


    }

    /**
     * Sends the user id from preferences and the host's course id; flag 0 targets the favourite
     * endpoint and any other value the archive endpoint. On success it flips the matching "0"/"1"
     * flag in the model.
     */
    private void serviceCallMarkAsArchiveOrFavourite(final int flag) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        hashMap.put("course_id", baseActivity.getCource_id());

        new ServiceCall(baseActivity,flag==0 ? "https://courses.example/ws/v6/api/courseMarkAsFavourite" : "https://courses.example/ws/v6/api/courseMarkAsArchive",
                hashMap, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // toggle the local flag
                if(flag==0)
                dashObjectsModel.setIn_favourite(dashObjectsModel.getIn_favourite().equals("0") ? "1": "0");
                else dashObjectsModel.setIn_archived(dashObjectsModel.getIn_archived().equals("0") ? "1": "0");
                // The list is rebuilt so that the favourite row shows the new label and icon.
                setRecyclerView();
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // A false response is passed with its JSON array to the host's setLogOut.
                baseActivity.setLogOut(baseActivity,jsonArray);
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onNetowkisOn() {
                // The host's progress dialog is shown when the call goes out and dismissed in
                // onCallFinish.
                baseActivity.progressDialog.show();
            }

            @Override
            public void onCallFinish() {
                baseActivity.progressDialog.dismiss();
            }

            @Override
            public void onNoNetwork() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the RecyclerView binding, so the bound field must not be used after this point.
        unbinder.unbind();
    }
}
