/*
 * Builds a two-entry support menu, FAQ and contact, as an animated list. Each entry pairs a string
 * resource id with one shared Handler.Callback. Tapping a row packs that id into a Message bundle
 * under "event" and calls the callback directly. The callback switches on the id to open the FAQ
 * screen or, for a logged-in user, the contact screen. The same id therefore serves as both the
 * row's label and its action key.
 */
package com.welnoza.module.support;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnoza.R;
import com.welnoza.module.BaseActivity;
import com.welnoza.toolbar.ToolbarOne;

import java.util.ArrayList;

public class SupportMenuActivity extends BaseActivity {


    @BindView(R.id.resView_SupportMenu)
    RecyclerView resViewSupportMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_menu);
        // Binding must happen after setContentView and before initalize, which uses
        // resViewSupportMenu.
        ButterKnife.bind(this);
        initalize();
    }

    private void initalize() {
        ToolbarOne toolbarOne = new ToolbarOne(this, getString(R.string.support), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        setupMenu();
    }

    private void setupMenu() {
        // Called synchronously from the row click rather than through a Handler's queue, and its
        // return value is ignored.
        Handler.Callback onclickListener = new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                Bundle data = msg.getData();
                int strRes = data.getInt("event");
                // Ids not listed here do nothing, so a new menu entry also needs its own case.
                switch (strRes) {
                    case R.string.FAQ:
                        startActivity(new Intent(SupportMenuActivity.this, SupportActivity.class));
                        break;
                    case R.string.contact_us:
                        // A guest gets the login prompt instead of the contact screen.
                        if (!isLogin()) {
                            showDialogLoginToContinue();
                        } else {
                            startActivity(new Intent(SupportMenuActivity.this, ContactUsActivity.class));
                        }
                        break;
                }
                return false;
            }
        };

        // A local class holding the label's resource id and the callback that a tap on that row
        // invokes.
        class MenuItem {
            int strRes;
            Handler.Callback callback;

            public MenuItem(int strRes, Handler.Callback callback) {
                this.strRes = strRes;
                this.callback = callback;
            }
        }

        // The insertion order sets the on-screen order: FAQ first, then contact.
        ArrayList<MenuItem> listMenuItem = new ArrayList<MenuItem>();
        listMenuItem.add(new MenuItem(R.string.FAQ, onclickListener));
        listMenuItem.add(new MenuItem(R.string.contact_us, onclickListener));

        resViewSupportMenu.setLayoutManager(new LinearLayoutManager(this));
        resViewSupportMenu.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_profile_menu, parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to
                // create one.
                return new RecyclerView.ViewHolder(view) {
                    @NonNull
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The plain holder keeps no view references, so the label is looked up again on
                // every bind.
                TextView txtView = holder.itemView.findViewById(R.id.txt_rowProfilemenu);
                // listMenuItem is not changed after setup, so the bind-time position used in the
                // click below still picks the right entry.
                int strRes = listMenuItem.get(position).strRes;
                txtView.setText(getString(strRes));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        // The "event" key must match the key that handleMessage reads.
                        bundle.putInt("event", strRes);
                        message.setData(bundle);
                        listMenuItem.get(position).callback.handleMessage(message);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return listMenuItem.size();
            }
        });

        // The animation is attached after the adapter is set, so the first layout of the rows
        // plays it.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(resViewSupportMenu.getContext(), R.anim.layout_animation_fall_down);
        resViewSupportMenu.setLayoutAnimation(controller);
        resViewSupportMenu.scheduleLayoutAnimation();
    }
}
