/*
 * Shows the account menu as a list and routes each tap to the screen or action for that entry.
 * setupMenu builds five entries, each pairing a string resource id with one shared
 * Handler.Callback. When a row is tapped, the adapter sends a Message carrying that id under the
 * key "event", and the callback switches on it. The delete entry opens a bottom sheet that asks
 * for the current password, posts it to the remove-account endpoint, and reopens the sheet after a
 * refusal or error. A RESULT_OK from the profile editor closes this menu.
 */
package com.welnoza.module.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.config.RequestCode;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.authantication.ChangePasswordActivity;
import com.welnoza.module.webcontent.WebContentActivity;
import com.welnoza.toolbar.ToolbarOne;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class ProfileMenuActivity extends BaseActivity {
    @BindView(R.id.resView_ProfileMenuActivity)
    RecyclerView resViewProfileMenuActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_menu);
        // Binding must follow setContentView so the RecyclerView exists. It must also come before
        // initalize, which uses resViewProfileMenuActivity.
        ButterKnife.bind(this);
        initalize();
    }

    private void initalize() {
        // Only the back-button callback does anything here. The right-button callback is left
        // empty.
        new ToolbarOne(this,getString(R.string.account),R.drawable.back,0,false, new ToolbarOne.OnClickOfToolbarButton() {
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
        // One callback serves every entry, and each entry's string resource id doubles as its
        // event code. Every id must therefore match exactly one case below.
        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                int event = message.getData().getInt("event");
                switch (event) {
                    case R.string.profile:
                        // Only the profile entry checks connectivity first; the others open their
                        // screens regardless. The request code lets onActivityResult recognise the
                        // profile editor's return.
                        if (isInernetConnectionIsAvailable())
                        startActivityForResult(new Intent(ProfileMenuActivity.this, ProfileActivity.class), RequestCode.PROFILE_TO_EDIT_IT);
                        else
                            showNoInternetMessage();
                        break;
                    case R.string.change_password:
                        startActivity(new Intent(ProfileMenuActivity.this, ChangePasswordActivity.class));
                        break;
                    case R.string.privacy_policy:
                        // Both legal pages open the same WebContentActivity and are told apart by
                        // the openfrom extra.
                        startActivity(new Intent(ProfileMenuActivity.this, WebContentActivity.class)
                                .putExtra("openfrom", "PRIVACY_POLICY"));
                        break;
                    case R.string.terms_and_condition:
                        startActivity(new Intent(ProfileMenuActivity.this, WebContentActivity.class)
                                .putExtra("openfrom", "TERMS_AND_CONDITIONS"));
                        break;
                    case R.string.delete_account:
                        showDeleteAccountBottomSheet();
                        break;
                }

                return false;
            }
        };
        // A local class, visible only inside setupMenu. The adapter reads listMenuItem by
        // position, so the order of the adds below is the order on screen.
        class MenuItem {
            int strRes;
            Handler.Callback callback;

            public MenuItem(int strRes, Handler.Callback callback) {
                this.strRes = strRes;
                this.callback = callback;
            }

        }

        ArrayList<MenuItem> listMenuItem = new ArrayList<MenuItem>();
        listMenuItem.add(new MenuItem(R.string.profile, callback));
        listMenuItem.add(new MenuItem(R.string.change_password, callback));
        listMenuItem.add(new MenuItem(R.string.privacy_policy, callback));
        listMenuItem.add(new MenuItem(R.string.terms_and_condition, callback));
        listMenuItem.add(new MenuItem(R.string.delete_account, callback));

        resViewProfileMenuActivity.setLayoutManager(new LinearLayoutManager(this));
        resViewProfileMenuActivity.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_profile_menu, parent, false);
                // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
                // toString override only delegates to the parent.
                return new RecyclerView.ViewHolder(inflate) {
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                // The text view is looked up on every bind rather than cached in the holder. The
                // click listener is also replaced on every bind, so a recycled row always
                // dispatches its current entry.
                TextView txt_rowProfilemenu = holder.itemView.findViewById(R.id.txt_rowProfilemenu);
                final int strRes = listMenuItem.get(position).strRes;
                txt_rowProfilemenu.setText(getString(strRes));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Example: tapping the fourth row (position 3) puts terms_and_condition
                        // under "event". The callback then opens WebContentActivity with
                        // TERMS_AND_CONDITIONS.
                        Message message = new Message();
                        Bundle bundle = new Bundle();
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
        // The fall-down layout animation is scheduled so it plays when the list next lays out its
        // rows.
        LayoutAnimationController controllerBottom = AnimationUtils.loadLayoutAnimation(resViewProfileMenuActivity.getContext(), R.anim.layout_animation_fall_down);
        resViewProfileMenuActivity.setLayoutAnimation(controllerBottom);
        resViewProfileMenuActivity.scheduleLayoutAnimation();
    }

    private void showDeleteAccountBottomSheet() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View bottomSheet = LayoutInflater.from(this).inflate(R.layout.content_bottomsheet_delete_acount, null);
        bottomSheetDialog.setContentView(bottomSheet);
        final TextView btn_bottmSheetCloseAccount_closeAccount = bottomSheet.findViewById(R.id.btn_bottmSheetCloseAccount_closeAccount);
        final EditText ed_bottmSheetCloseAccount_currentPassword = bottomSheet.findViewById(R.id.ed_bottmSheetCloseAccount_currentPassword);


        //code for close account
        btn_bottmSheetCloseAccount_closeAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty password only shows an error on the field and keeps the sheet open.
                // Otherwise the request starts and the sheet closes at once, before any reply
                // arrives.
                if (StringUtils.isEmpty(ed_bottmSheetCloseAccount_currentPassword.getText().toString()))
                    ed_bottmSheetCloseAccount_currentPassword.setError(getString(R.string.please_enter_password));
                else {
                    apiCallRemoveAccount(ed_bottmSheetCloseAccount_currentPassword.getText().toString());
                    bottomSheetDialog.dismiss();

                }
            }
        });


        bottomSheetDialog.show();
    }

    /**
     * Sends the stored USERID and the entered password as parameters. A success logs out; a
     * refusal or error shows a message and reopens the password sheet after 1000 ms.
     */
    private void apiCallRemoveAccount(String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id",AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("current_password",password);

        new ServiceCall(this,"https://api.example/ws/v6/api/remove_account",params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray response) throws JSONException {
                logout(ProfileMenuActivity.this);
            }

            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {
                // The refusal is handed to setLogOut first. The message then comes from
                // response_msg of the first element, and getJSONObject throws JSONException if the
                // array is empty.
                setLogOut(ProfileMenuActivity.this,response);
                showSnackbar(response.getJSONObject( 0).getString("response_msg"));
                // showDeleteAccountBottomSheet builds a new sheet each time, so the password typed
                // earlier is not kept.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showDeleteAccountBottomSheet();
                    }
                },1000);
            }

            @Override
            public void onError(JSONArray response) throws JSONException {
                showSnackbar("Unable to close the account. Please try again.");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showDeleteAccountBottomSheet();
                    }
                },1000);
            }

            @Override
            public void onNoNetwork() {
                showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                // The progress dialog appears only after the network check passes and is dismissed
                // in onCallFinish. With no network, only the no-internet message appears.
                progressDialog.show();
            }

            @Override
            public void onCallFinish() {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the menu when the profile editor returns RESULT_OK with this request code. Any
        // other result leaves it open.
        if (requestCode==RequestCode.PROFILE_TO_EDIT_IT&&resultCode== Activity.RESULT_OK)
            finish();
    }
}
