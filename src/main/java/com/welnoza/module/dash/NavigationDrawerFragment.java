/*
 * Builds the app's side navigation drawer. Its header shows the signed-in user's name and picture,
 * or a sign-in prompt for guests, and below it sits a list of menu rows. onCreateView binds the
 * views and calls initlaize, which shows or hides the edit icon, can fetch the profile, registers
 * a local broadcast receiver, fills the header, and builds the row list and its adapter. The
 * profile fetch writes fields into AppClass.preferences, and updateView reads them back, so the
 * header always shows what the preferences hold. A row click closes the drawer and, 200 ms later,
 * switches on the row's type string to open a screen; setUp must have supplied the DrawerLayout
 * before any click.
 */
package com.welnoza.module.dash;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_api_classes.LogOutApiCall;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.FeaturedCoursesActivity;
import com.welnoza.module.course.MyCourcesActivity;
import com.welnoza.module.faculties.FacultiesActivity;
import com.welnoza.module.ladgerbalance.LadegerBalanceActivity;
import com.welnoza.module.likedvideos.LikedCouresesActivity;
import com.welnoza.module.mdsevent.MDSEventActivity;
import com.welnoza.module.mdsevent.MDSMyEventsActivity;
import com.welnoza.module.megabundle.MegabundleListActivity;
import com.welnoza.module.megabundle.MyMegabundleActivity;
import com.welnoza.module.mycertificate.MyCertificateActivity;
import com.welnoza.module.mypayment.MyPaymentActivity;
import com.welnoza.module.notification.NotificationActivity;
import com.welnoza.module.offlinevideos.OfflineVideosActivity;
import com.welnoza.module.profile.ProfileMenuActivity;
import com.welnoza.module.profile.ProfileModal;
import com.welnoza.module.regdelegates.RegisteredDelegates;
import com.welnoza.module.support.SettingActivity;
import com.welnoza.module.support.SupportMenuActivity;
import com.welnoza.module.wishlist.WishlistActivity;
import com.welnoza.realm.RealmController;
import com.welnoza.utils.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by a BaseActivity, because onCreateView casts getActivity() to that type, and
 * login state, dialogs and navigation all go through it.
 */
public class NavigationDrawerFragment extends Fragment {


    @BindView(R.id.img_NavDrawer_propic)
    ImageView imgNavDrawerPropic;
    @BindView(R.id.txt_NavDrawer_userName)
    TextView txtNavDrawerUserName;
    @BindView(R.id.resView_NavDrawer)
    RecyclerView resViewNavDrawer;
    @BindView(R.id.img_NavDrawer_edit)
    ImageView imgNavDrawerEdit;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it to
     * release the bound view references.
     */
    Unbinder unbinder;
    /**
     * Set only by setUp. It stays null until then, so closeDrawer, which every row click and the
     * logged-in header click call, needs setUp to run first.
     */
    DrawerLayout drawerLayout;
    /**
     * Assigned in onCreateView by casting the host activity. A host that is not a BaseActivity
     * fails there with a ClassCastException.
     */
    BaseActivity baseActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the Facebook SDK when the fragment is created, ahead of any logout that calls
        // LoginManager.logOut.
        FacebookSdk.sdkInitialize(getContext());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.navigation_drawer_fragment, container, false);
        // Binding must come before initlaize, because initlaize and updateView write straight into
        // the bound header views and the RecyclerView.
        unbinder = ButterKnife.bind(this, view);
        // Cast before initlaize, which reads login state and strings from baseActivity on its very
        // first line.
        baseActivity = (BaseActivity) getActivity();
        // Passing false means the first display uses the values already in preferences and sends
        // no profile request.
        initlaize(false);
        return view;
    }

    /**
     * Public, so the host can call it again, for example with true to refresh the profile. Each
     * call registers the receiver again and replaces the adapter with a freshly built row list, so
     * rows reflect the current login state and user type.
     */
    public void initlaize(boolean isNeedToFetchData) {

        // The edit pencil only makes sense for a signed-in user; guests get GONE, so it takes no
        // space in the header.
        if (baseActivity.isLogin()) {
            imgNavDrawerEdit.setVisibility(View.VISIBLE);
        } else {
            imgNavDrawerEdit.setVisibility(View.GONE);
        }
        // Both conditions are needed. The request sends the stored USERID, which a guest does not
        // have, and a caller can ask for a refresh only while logged in.
        if (isNeedToFetchData && baseActivity.isLogin()) {
            serviceGetProfile();
        }

        // Any local broadcast with action "INTENTFILTER_UPDATE_PROFILE" makes the header redraw
        // from preferences. The receiver is removed in onDestroy, not onDestroyView.
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(updateNameAndPropicBroadcastReceiver,
                new IntentFilter("INTENTFILTER_UPDATE_PROFILE"));

        // The header is filled from cached preferences right away. If a profile fetch was started
        // above, its success callback calls updateView again later.
        updateView();
        // Only an exact match with "instructor" counts. Any other stored value, including one in a
        // different letter case, builds the shorter non-instructor menu.
        boolean isInstructor = AppClass.preferences.getValueFromPreferance("USERTYPE").equals("instructor");

        // A non-instructor sees 19 rows and an instructor sees 21, with "type_addedcourse" and
        // "type_ledger_balance" added. So an instructor's rows after my course sit one or two
        // places lower.
        ArrayList<ModemDrawerMenuOption> mListDrawerMenuOption = new ArrayList<>();
        mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.home, baseActivity.getString(R.string.courses), "type_home"));
        mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.event_icon, baseActivity.getString(R.string.event_and_confrance), "type_event"));
        mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.features, baseActivity.getString(R.string.featured), "type_featured"));
        // For instructors the "type_mycourse" label switches to the purchased-course string, and
        // the next row reuses the plain my-course label for the courses they added. Both rows open
        // MyCourcesActivity, told apart by an extra.
        mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.my_course, baseActivity.getString(isInstructor ? R.string.my_purchased_course : R.string.my_cource), "type_mycourse"));

        if (isInstructor) {
            mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.my_purchased_course, baseActivity.getString(R.string.my_cource), "type_addedcourse"));
        }
        mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.menu_my_event, baseActivity.getString(R.string.my_event), "type_myevent"));
        mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.event_icon, baseActivity.getString(R.string.registered_delegets), "type_reg_delegates"));
        mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.my_course, baseActivity.getString(R.string.mega_bundle), "type_mega_bundle"));
        mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.my_course, baseActivity.getString(R.string.my_mega_bundle), "type_my_mega_bundle"));

        if (isInstructor) {
            mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.ledger_balance, baseActivity.getString(R.string.ledger_balance), "type_ledger_balance"));
        }
        mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.menu_bookmark, baseActivity.getString(R.string.wish_list), "type_wishlist"));
        mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.wishlist, baseActivity.getString(R.string.liked_courses), "type_liked"));
        mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.menu_downloaded, baseActivity.getString(R.string.offline_courses), "type_offlinecourses"));
        mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.menu_faculties, baseActivity.getString(R.string.faculties), "type_faculties"));


        mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.my_certificate, baseActivity.getString(R.string.my_certificate), "type_mycertificate"));
        mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.my_payment, baseActivity.getString(R.string.my_payment), "type_mypayment"));
        mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.noti, baseActivity.getString(R.string.notifications), "type_noti"));
        mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.settings, baseActivity.getString(R.string.settings), "type_settings"));
        mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.menu_share, baseActivity.getString(R.string.share), "type_share"));
        mListDrawerMenuOption.add(new ModemDrawerMenuOption(R.drawable.support, baseActivity.getString(R.string.support), "type_support"));
        // The last row keeps type "type_logout" for both states, and only its icon and label
        // change. The switch branch then checks login again to decide between sign-in navigation
        // and logout.
        mListDrawerMenuOption.add(new ModemDrawerMenuOption((baseActivity.isLogin() ? R.drawable.logout : R.drawable.signin), getString(baseActivity.isLogin() ? R.string.signout : R.string.signin_or_signup), "type_logout"));

        resViewNavDrawer.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The anonymous adapter holds on to the local list built above, so its rows stay fixed
        // until initlaize runs again and installs a new adapter.
        resViewNavDrawer.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // attachToRoot is false because RecyclerView attaches the row view itself;
                // attaching here as well would throw.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_navigationdrawer_fragment, parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
                // Its toString only delegates, and the holder keeps no view references.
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

                // Row children are looked up on every bind, because the bare holder does not cache
                // them.
                TextView txt_navigationDrawerAdapter_title = (TextView) holder.itemView.findViewById(R.id.txt_navigationDrawerAdapter_title);
                ImageView img_navigationDrawerAdapter = (ImageView) holder.itemView.findViewById(R.id.img_navigationDrawerAdapter);

                txt_navigationDrawerAdapter_title.setText(mListDrawerMenuOption.get(position).title);
                img_navigationDrawerAdapter.setImageResource(mListDrawerMenuOption.get(position).image_id);

                // A new listener is set on every bind and replaces the one left on a recycled row
                // view, so a click acts on the row currently bound.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The drawer closes at once, and the navigation runs 200 ms later through
                        // a main-thread Handler, so the close animation starts before the new
                        // screen or dialog appears.
                        closeDrawer();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Dispatch uses the type string, not the index, so the
                                // instructor's extra rows, which push later rows down, still route
                                // correctly. A type with no case does nothing beyond closing the
                                // drawer.
                                switch (mListDrawerMenuOption.get(position).type) {

                                    case "type_event":
                                        startActivity(new Intent(baseActivity, MDSEventActivity.class));
                                        baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        break;

                                    case "type_featured":
                                        startActivity(new Intent(baseActivity, FeaturedCoursesActivity.class));
                                        baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        break;
                                    // Login-gated rows show the login-to-continue dialog to guests
                                    // instead of opening the screen. Rows without this check open
                                    // for guests too.
                                    case "type_mycourse":
                                        if (!baseActivity.isLogin()) {
                                            baseActivity.showDialogLoginToContinue();
                                        } else {
                                            startActivity(new Intent(baseActivity, MyCourcesActivity.class));
                                            baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        }
                                        break;
                                    case "type_mypayment":
                                        if (!baseActivity.isLogin()) {
                                            baseActivity.showDialogLoginToContinue();
                                        } else {
                                            startActivity(new Intent(baseActivity, MyPaymentActivity.class));
                                            baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        }

                                        break;
                                    case "type_settings":
                                        startActivity(new Intent(baseActivity, SettingActivity.class));
                                        baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                                        break;
                                    // A guest sees this row as sign in, and it only navigates to
                                    // the welcome screen. A signed-in user triggers the logout API
                                    // call.
                                    case "type_logout":
                                        if (!baseActivity.isLogin()) {
                                            baseActivity.setNavigateToWelComScreen();
                                        } else {
                                            new LogOutApiCall(baseActivity, new LogOutApiCall.OnServiceDoneListener() {
                                                @Override
                                                public void onSuccess(boolean iSsuccess, JSONArray jsonArray) {
                                                    // Local teardown runs only after a successful
                                                    // logout: stored preferences are cleared, the
                                                    // Facebook session is logged out, the Realm database
                                                    // is cleared, the shared player is released, and
                                                    // then the welcome screen opens. On failure nothing
                                                    // happens and the user stays signed in.
                                                    AppClass.preferences.clearPrefs();
                                                    LoginManager.getInstance().logOut();
                                                    RealmController.with(NavigationDrawerFragment.this).clearRealmDatabase();
                                                    // The shared ExoPlayer may not exist. Setting it to
                                                    // null after release lets other code that checks
                                                    // AppClass.exoPlayer see that no player is active.
                                                    if (AppClass.exoPlayer != null) {
                                                        AppClass.exoPlayer.release();
                                                        AppClass.exoPlayer = null;
                                                    }

                                                    baseActivity.setNavigateToWelComScreen();
                                                }

                                                @Override
                                                public void onServiceFail(boolean iSsuccess, String mess) {

                                                }
                                            });

                                        }
                                        break;
                                    // The home row only closes the drawer and starts no activity.
                                    case "type_home":
                                        break;
                                    case "type_noti":
                                        if (!baseActivity.isLogin()) {
                                            baseActivity.showDialogLoginToContinue();
                                        } else {
                                            startActivity(new Intent(baseActivity, NotificationActivity.class));
                                            baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        }
                                        break;


                                    case "type_addedcourse":
                                        if (!baseActivity.isLogin()) {
                                            baseActivity.showDialogLoginToContinue();
                                        } else {
                                            // Same activity as "type_mycourse", told apart by the
                                            // extra "openfrom" = "MY_ADDED_COURSE".
                                            startActivity(new Intent(baseActivity, MyCourcesActivity.class).putExtra("openfrom", "MY_ADDED_COURSE"));
                                            baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        }
                                        break;

                                    case "type_reg_delegates":
                                        startActivity(new Intent(baseActivity, RegisteredDelegates.class));
                                        baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        break;

                                    // No login check here. The row is only added to the list for
                                    // instructors, whose type is read from preferences.
                                    case "type_ledger_balance":
                                        startActivity(new Intent(baseActivity, LadegerBalanceActivity.class));
                                        baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        break;
                                    // Opens with the default activity transition, as no
                                    // overridePendingTransition call follows, unlike the sibling
                                    // cases.
                                    case "type_myevent":

                                        if (!baseActivity.isLogin()) {
                                            baseActivity.showDialogLoginToContinue();
                                        } else {
                                            startActivity(new Intent(baseActivity, MDSMyEventsActivity.class));
                                        }
                                        break;
                                    case "type_support":
                                        startActivity(new Intent(baseActivity, SupportMenuActivity.class));
                                        baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                                        break;
                                    case "type_share":
                                        // Sharing goes through shareCourse, which first asks for
                                        // storage permissions and sends an image with a text
                                        // message.
                                        shareCourse();
                                        break;
                                    case "type_wishlist":
                                        if (!baseActivity.isLogin()) {
                                            baseActivity.showDialogLoginToContinue();
                                        } else {
                                            startActivity(new Intent(baseActivity, WishlistActivity.class));
                                            baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        }
                                        break;

                                    case "type_mycertificate":
                                        if (!baseActivity.isLogin()) {
                                            baseActivity.showDialogLoginToContinue();
                                        } else {
                                            startActivity(new Intent(baseActivity, MyCertificateActivity.class));
                                            baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        }
                                        break;


                                    case "type_liked":
                                        if (!baseActivity.isLogin()) {
                                            baseActivity.showDialogLoginToContinue();
                                        } else {
                                            startActivity(new Intent(baseActivity, LikedCouresesActivity.class));
                                            baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        }
                                        break;


                                    case "type_offlinecourses":
                                        if (!baseActivity.isLogin()) {
                                            baseActivity.showDialogLoginToContinue();
                                        } else {
                                            startActivity(new Intent(baseActivity, OfflineVideosActivity.class));
                                            baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        }
                                        break;
                                    case "type_faculties":
                                        startActivity(new Intent(baseActivity, FacultiesActivity.class));
                                        baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        break;
                                    case "type_mega_bundle":
                                        startActivity(new Intent(baseActivity, MegabundleListActivity.class));
                                        baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        break;
                                    case "type_my_mega_bundle":
                                        if (!baseActivity.isLogin()) {
                                            baseActivity.showDialogLoginToContinue();
                                        } else {
                                            startActivity(new Intent(baseActivity, MyMegabundleActivity.class));
                                            baseActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        }
                                        break;
                                }
                            }
                        }, 200);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Count follows the captured list: 19 rows for non-instructors and 21 for
                // instructors.
                return mListDrawerMenuOption.size();
            }
        });
    }

    /**
     * Sends a plain-text message holding a store link through a system chooser titled "Share", so
     * the user always picks the target app.
     */
    private void shareApp() {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.putExtra(Intent.EXTRA_TEXT, "MDS Academy the learning app " + "https://play.google.com/store/apps/details?id=com.welnoza");
        share_intent.setType("text/plain");
        startActivity(Intent.createChooser(share_intent, "Share"));
    }

    /**
     * Builds the two-line guest header: a plain prompt line, then the sign-in text drawn in Fira
     * Sans Bold at 1.3 times size and underlined. As a side effect it also sets the name view's
     * text size to 13 sp.
     */
    private SpannableStringBuilder getGuestMessage() {
        txtNavDrawerUserName.setTextSize(13);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        SpannableString customFont = new SpannableString(getString(R.string.signin_or_signup_underline));

        Typeface typeface = ResourcesCompat.getFont(baseActivity, R.font.fira_sans_bold);

        // All three spans cover the whole sign-in string. SPAN_EXCLUSIVE_EXCLUSIVE keeps them from
        // growing over text inserted at either edge, so the prompt line stays plain.
        customFont.setSpan(new CustomTypefaceSpan("", typeface), 0, customFont.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        customFont.setSpan(new RelativeSizeSpan(1.3f), 0, customFont.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        customFont.setSpan(new UnderlineSpan(), 0, customFont.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The plain prompt goes first, then a newline, then the styled span, so the sign-in text
        // sits alone on the second line.
        stringBuilder.append(getString(R.string.get_more_out_of_idoc_academy));
        stringBuilder.append("\n");
        stringBuilder.append(customFont);
        return stringBuilder;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ButterKnife view references when the view is torn down. A new view binds again
        // through onCreateView.
        unbinder.unbind();
    }

    /**
     * Header tap: a guest is sent to the welcome screen and the drawer is left open. A signed-in
     * user opens the profile menu, and the drawer is then closed.
     */
    @OnClick(R.id.constraintLayout)
    public void onViewClicked() {

        if (!baseActivity.isLogin()) {
            baseActivity.setNavigateToWelComScreen();
        } else {
            startActivity(new Intent(baseActivity, ProfileMenuActivity.class));
            closeDrawer();
        }
    }

    /**
     * Saves the drawer that closeDrawer acts on. The host must call this before the user can tap a
     * row or the header.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    private void closeDrawer() {
        // Closing is skipped when the start-edge drawer is already shut, so repeated calls are
        // harmless.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    private void updateView() {

        // Signed-in users see the first name and last name from preferences joined by one space.
        // Guests get the styled sign-in prompt from getGuestMessage.
        txtNavDrawerUserName.setText(baseActivity.isLogin() ? (AppClass.preferences.getValueFromPreferance("USER_NAME") + " " + AppClass.preferences.getValueFromPreferance("LAST_NAME")) : getGuestMessage());

        if (baseActivity.isLogin()) {
            // The stored picture path is handed to the Glide helper, which loads it into the
            // header image. Guests get the bundled placeholder drawable instead.
            JsLoadImageUsingGlide.setImageIntoView(baseActivity, AppClass.preferences.getValueFromPreferance("PROFILE_PIC"), imgNavDrawerPropic);
        } else {
            imgNavDrawerPropic.setImageResource(R.drawable.profile_pic);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initlaize; unregistering a receiver that is registered
        // removes it from LocalBroadcastManager.
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(updateNameAndPropicBroadcastReceiver);
    }

    /**
     * Created as a field initializer, so the same instance exists before initlaize registers it
     * and is the one onDestroy unregisters.
     */
    private BroadcastReceiver updateNameAndPropicBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateView();
        }
    };

    /**
     * Requests the user's own profile: both user_id and to_user_id carry the stored USERID.
     */
    private void serviceGetProfile() {
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        mParam.put("to_user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        // ServiceCall sends the parameters to the profile endpoint and reports back through the
        // listener's callbacks below.
        new ServiceCall(getActivity(), "https://academy.example/ws/v6/api/userProfile", mParam, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // Expects the first array element to hold a "list" object. If either is missing,
                // getJSONObject throws a JSONException, which the method declares and passes on to
                // the caller.
                JSONObject mJsonObject = jsonArray.getJSONObject(0);
                JSONObject profileObject = mJsonObject.getJSONObject("list");
                // Gson maps the "list" object onto ProfileModal, whose getters supply each value
                // stored below.
                ProfileModal profile = AppClass.getGson().fromJson(profileObject.toString(), ProfileModal.class);


                // Each profile field is written under its own preference key, and the phone number
                // goes under both CONTACT_NUMBER and PHONE. updateView at the end reads USER_NAME,
                // LAST_NAME and PROFILE_PIC back to redraw the header.
                AppClass.preferences.storeDataIntoPreFerance("IS_PPASWWORD_SET", profile.getIs_password_set());
                AppClass.preferences.storeDataIntoPreFerance("USER_NAME", profile.getName());
                AppClass.preferences.storeDataIntoPreFerance("LAST_NAME", profile.getLast_name());
                AppClass.preferences.storeDataIntoPreFerance("USER_FB", profile.getFb_url());
                AppClass.preferences.storeDataIntoPreFerance("USER_LINKED", profile.getLi_url());
                AppClass.preferences.storeDataIntoPreFerance("USER_GPLUS", profile.getGp_url());
                AppClass.preferences.storeDataIntoPreFerance("USER_YTUBE", profile.getYt_url());
                AppClass.preferences.storeDataIntoPreFerance("PROFILE_PIC", profile.getProfile_pic());
                AppClass.preferences.storeDataIntoPreFerance("CONTACT_NUMBER", profile.getPhone());
                AppClass.preferences.storeDataIntoPreFerance("DEGREE", profile.getDegree());
                AppClass.preferences.storeDataIntoPreFerance("EXPERIENCE", profile.getExperience());
                AppClass.preferences.storeDataIntoPreFerance("BIO", profile.getBio());
                AppClass.preferences.storeDataIntoPreFerance("PHONE", profile.getPhone());
                AppClass.preferences.storeDataIntoPreFerance("IS_PHYSICAN", profile.getIndian_physician());
                AppClass.preferences.storeDataIntoPreFerance("MEDICAL_COLLEGE", profile.getCollage_name());
                AppClass.preferences.storeDataIntoPreFerance("HOD", profile.getHod_name());
                AppClass.preferences.storeDataIntoPreFerance("CITY", profile.getCity());
                AppClass.preferences.storeDataIntoPreFerance("COUNTRY", profile.getCountry());
                AppClass.preferences.storeDataIntoPreFerance("IADVL", profile.getIADVL());
                updateView();
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // A false response passes the returned array to the activity's setLogOut together
                // with the activity itself.
                baseActivity.setLogOut(baseActivity, jsonArray);
            }

            // Error, network-state and finish callbacks do nothing, so a failed fetch leaves the
            // header showing the cached preference values.
            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onNetowkisOn() {

            }

            @Override
            public void onCallFinish() {

            }
        });
    }

    /**
     * One drawer row: a drawable resource id, a label already resolved to text when the list is
     * built, and the type key the click switch matches on.
     */
    class ModemDrawerMenuOption {
        int image_id;
        String title;
        String type;

        public ModemDrawerMenuOption(int image_id, String title, String type) {
            this.image_id = image_id;
            this.title = title;
            this.type = type;
        }
    }

    /**
     * Asks for read and write external storage through Dexter. Only when every permission is
     * granted does it decode the logo drawable to a Bitmap, turn it into a content Uri through
     * JsSystemHelper, and send it with a text message; any denial ends with no share.
     */
    private void shareCourse() {

        Dexter.withActivity(baseActivity).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {

                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.mds_logo);
                    Uri imageUri = JsSystemHelper.getImageUri(baseActivity, icon);

                    Intent share_intent = new Intent();
                    share_intent.setAction(Intent.ACTION_SEND);
                    share_intent.putExtra(Intent.EXTRA_TEXT, "MDS Academy the learning app \n https://bit.ly/39p3svR");
                    share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // Gives the receiving app read access to the image Uri carried in
                    // EXTRA_STREAM.
                    share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share_intent.setType("image/*");
                    // Started directly, without a chooser, so the system decides how to pick a
                    // target app.
                    startActivity(share_intent);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues the request straight away without showing a rationale, so the system
                // permission dialog appears again.
                token.continuePermissionRequest();
            }
        }).check();
    }

}
