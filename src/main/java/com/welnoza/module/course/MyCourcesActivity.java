/*
 * Shows a list of courses in one of two modes, chosen by the "openfrom" intent extra. One mode
 * lists the user's uploaded courses in pages, using an offset the server returns. The other mode
 * lists the user's courses, narrowed by a filter picked from a popup menu. serviceMyAllCources
 * builds the request from the mode, mFlag and offset. Its callback then does one of three things:
 * in filtered mode it caches the results in Realm and shows them; in uploaded mode it replaces the
 * list on a first load, or appends a page otherwise. In filtered mode, a failed request or a
 * missing network makes the screen read the cached rows back and filter them in memory.
 */
package com.welnoza.module.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.course.adapters.CourseListAdapter;
import com.welnoza.module.dash.DashActivity;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.search.SearchActivity;
import com.welnoza.realm.IdocDashObjectModal;
import com.welnoza.realm.RealmController;
import com.welnoza.toolbar.ToolbarOne;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class MyCourcesActivity extends BaseActivity {
  @BindView (R.id.resView_MyCource_course)
  RecyclerView resViewMyCourceCourse;
  @BindView (R.id.img_EmpttyView_logo)
  ImageView imgEmpttyViewLogo;
  @BindView (R.id.txt_EmpttyView_message)
  TextView txtEmpttyViewMessage;
  @BindView (R.id.emptView)
  ConstraintLayout emptView;
  @BindView (R.id.toolBar_MyCource_toolbar)Toolbar toolBarMyCourceToolbar;
  @BindView (R.id.fl_MyCource_toolbar)
  FrameLayout flMyCourceToolbar;
  @BindView (R.id.coordinatorLayout2)
  CoordinatorLayout coordinatorLayout2;
  @BindView (R.id.img_ToolbarMyCourse_left)
  ImageView imgToolbarMyCourseLeft;
  @BindView (R.id.txt_ToolbarMyCourse_allCource)
  TextView txtToolbarMyCourseAllCource;
  @BindView (R.id.img_ToolbarMyCourse_right)
  ImageView imgToolbarMyCourseRight;
  @BindView (R.id.progress_bar_MyCaurce)ProgressBar progressBarMyCaurce;
  @BindView (R.id.swipy_MyCource_course)SwipyRefreshLayout swipyMyCourceCourse;


  // 0 all, 1 favourite, 2 archived, 3 completed, 4 pending
  private int mFlag = 0;

  /**
   * setRecyclerView replaces this on every full load. Paging appends to the current instance.
   */
  CourseListAdapter courseListAdapter;
  /**
   * Read once from the intent. onBackPressed reads the extra from the current intent again instead
   * of using this field.
   */
  private String openfrom = "";
  /**
   * True only when openfrom is "MY_ADDED_COURSE". It decides the endpoint, the request parameters,
   * whether results are cached, and whether paging is active.
   */
  private boolean isMyCource = false;

  /**
   * Paging cursor, sent as "offset" in uploaded mode. It is reset to "0" before a first load and
   * replaced by the "offset" value of each successful response that carries one.
   */
  private String offset="0";

  @Override
  protected void onCreate (Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);
    setContentView (R.layout.activity_my_cources);
    // Binding has to come before getIntentData, because that method changes the visibility of the
    // bound toolbar views.
    ButterKnife.bind (this);
    // getIntentData must run before init, because init reads isMyCource to enable pulling and
    // paging.
    getIntentData ();
    init ();
  }

  private void init () {
    final SwipyRefreshLayout.OnRefreshListener listener = new SwipyRefreshLayout.OnRefreshListener () {
      @Override
      public void onRefresh (SwipyRefreshLayoutDirection direction) {
        // A top pull starts again from the first page. A bottom pull asks for the next page using
        // the offset kept from the last response.
        if (direction==SwipyRefreshLayoutDirection.TOP){
          offset="0";
          serviceMyAllCources (true);
        }else {
          serviceMyAllCources (false);
        }

      }
    };


    swipyMyCourceCourse.setColorSchemeColors(ContextCompat.getColor(this,R.color.colorPrimary));
    swipyMyCourceCourse.setDistanceToTriggerSync(10);
    swipyMyCourceCourse.setDirection(SwipyRefreshLayoutDirection.BOTH);
    swipyMyCourceCourse.setOnRefreshListener(listener);
    // Pulling is disabled in filtered mode. There, the listener runs only through the scroll
    // callback, and that callback is attached only in uploaded mode.
    swipyMyCourceCourse.setEnabled(isMyCource);
    serviceMyAllCources (true);
    if (isMyCource){
      // The helper's callback is treated as a request for the next page. It shows the pull spinner
      // and runs the bottom-refresh path by hand.
      JsSystemHelper.setInfiniteRecyclerVIew (resViewMyCourceCourse, new Handler.Callback () {
        @Override public boolean handleMessage (Message msg) {
          swipyMyCourceCourse.setRefreshing(true);
          listener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
          return false;
        }
      });
    }

  }

  private void getIntentData () {
    // With no extras, both fields keep their defaults. The screen then uses filtered mode with the
    // plain toolbar.
    if (getIntent ().getExtras()!=null){
      openfrom = getIntent ().hasExtra ("openfrom") ? getIntent ().getStringExtra ("openfrom") : "";
      isMyCource =openfrom.equals ("MY_ADDED_COURSE");
    }


    // Uploaded mode hides the filter toolbar and puts a ToolbarOne inside the frame layout. That
    // toolbar has only a back button; its right-button callback does nothing.
    if (isMyCource){
      toolBarMyCourceToolbar.setVisibility(View.GONE);
      flMyCourceToolbar.setVisibility(View.VISIBLE);
      new ToolbarOne (this, getString (R.string.my_cource), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton () {
        @Override
        public void onBackPressedButton () {
          onBackPressed ();
        }

        @Override
        public void onRightButtonClick () {

        }
      });
    }else {
      toolBarMyCourceToolbar.setVisibility(View.VISIBLE);
      flMyCourceToolbar.setVisibility(View.GONE);
    }

  }

  @Override
  protected void onNewIntent (Intent intent) {
    super.onNewIntent (intent);
    // The filter in mFlag and the mode read from the first intent are kept; only the data is
    // fetched again from the first page.
    offset="0";
    serviceMyAllCources (true);
  }

  private void popUpMenu (final View view) {
    PopupMenu p = new PopupMenu (this, view);

    p.setOnMenuItemClickListener (new PopupMenu.OnMenuItemClickListener () {
      @Override
      public boolean onMenuItemClick (MenuItem item) {
        // The title starts as the "all courses" text. Cases that pick another filter overwrite it
        // before the title is set below.
        int id = R.string.all_courses;
        // An item id not handled here leaves mFlag and the list unchanged, but the title still
        // becomes "all courses".
        switch (item.getItemId ()) {
          case R.id.menu_all_courses:
            mFlag = 0;
            serviceMyAllCources(true);
            break;
          case R.id.menu_favorite_courses:
            mFlag = 1;
            id = R.string.favorite_courses;
            serviceMyAllCources (true);
            break;
          case R.id.menu_archived_completed_course:
            id = R.string.completed_courses;
            mFlag = 3;
            serviceMyAllCources (true);
            break;
          case R.id.menu_pending_courses:
            id = R.string.pending_courses;
            mFlag = 4;
            serviceMyAllCources (true);
            break;
        }
        txtToolbarMyCourseAllCource.setText (getString (id));
        // Returning false reports the click as not consumed by this listener.
        return false;
      }
    });

    p.inflate (R.menu.all_cource_menu);
    p.show ();
  }


  @Override
  public void onBackPressed () {
    // When the screen was opened from course detail, back first starts DashActivity with the
    // intent from getIntentWithClearTop, then finishes this screen.
    if (getIntent ().hasExtra ("openfrom") && getIntent ().getStringExtra ("openfrom").equals ("COURSE_DETAIl")) {
      startActivity (JsSystemHelper.getIntentWithClearTop (this, DashActivity.class));
    }
    finish ();
    overridePendingTransition (android.R.anim.fade_in, android.R.anim.fade_out);
  }

  private void serviceMyAllCources (final boolean isLoadinFirstTime) {

    if (!isMyCource){
      // In filtered mode the list is emptied before each request. A failed request leaves it blank
      // until the offline fallback fills it.
      resViewMyCourceCourse.setAdapter (null);
    }
    HashMap<String, String> hashMap = new HashMap<> ();
    // user_id is sent in both modes. Filtered mode also sends one "1"/"0" flag per filter. For
    // example, mFlag 3 sends favourite 0, archive 0, completed 1, pending 0, and mFlag 0 sends all
    // four as 0.
    hashMap.put ("user_id", AppClass.preferences.getValueFromPreferance ("USERID"));
    String base_url="https://api.example/ws/v6/api/myCourse";
    if (isMyCource){
      // Uploaded mode switches to the second endpoint and sends my_uploaded=1 with the current
      // offset.
      base_url="https://api.example/ws/v6/api/allCourseList";
      hashMap.put ("my_uploaded","1");
      hashMap.put ("offset",offset);
    }else {
      hashMap.put ("favourite",mFlag==1 ?"1":"0");
      hashMap.put ("archive",mFlag==2 ?"1":"0");
      hashMap.put ("completed",mFlag==3 ?"1":"0");
      hashMap.put ("pending",mFlag==4 ?"1":"0");
    }


    new ServiceCall (this, base_url, hashMap, new ServiceCall.IRestApiListener () {
      @Override
      public void onResponseTrue (JSONArray resArray) throws JSONException {

        // The response must be an array whose first object holds "list". If that key is missing, a
        // JSONException leaves this callback.
        String strArrayRes = resArray.getJSONObject (0).getJSONArray ("list").toString ();
        if (isMyCource && resArray.getJSONObject(0).has("offset")){
          // The offset is stored here, so the next bottom pull asks for the page after this one.
          offset=resArray.getJSONObject(0).getString("offset");
        }
        Type typeAllCourceL = new TypeToken<ArrayList<DashObjectsModel>> () {
        }.getType ();
        ArrayList<DashObjectsModel> arrListAllCource = AppClass.getGson ().fromJson (strArrayRes, typeAllCourceL);
        if (!isMyCource){
          // Filtered mode caches every result and always rebuilds the list, whatever
          // isLoadinFirstTime says.
          storeMyCourceInToDatbase (arrListAllCource);
        }else if (isLoadinFirstTime){
          setRecyclerView (arrListAllCource);
        }else {

          // A page that arrives before any adapter exists is dropped.
          if (courseListAdapter !=null){
            courseListAdapter.addData (false,arrListAllCource);
          }
        }

        // The empty view is hidden on any success, even if the parsed list is empty.
        emptView.setVisibility (View.GONE);
      }

      @Override
      public void onResponseFalse (JSONArray resArray) throws JSONException {
        setLogOut (MyCourcesActivity.this, resArray);
        // The empty-view message appears only on a first load. A failed next-page request keeps
        // the rows already shown.
        if (isLoadinFirstTime){
          emptView.setVisibility (View.VISIBLE);
          txtEmpttyViewMessage.setText (resArray.getJSONObject (0).getString ("response_msg"));
        }
      }

      @Override
      public void onError (JSONArray error) throws JSONException {
        // The filtered list was cleared before the request, so the cached courses are shown
        // instead.
        if (!isMyCource){
          getOfflineDataAndDisplyList ();
        }
      }

      @Override
      public void onNoNetwork () {
        if (!isMyCource){
          getOfflineDataAndDisplyList ();
        }else {
          emptView.setVisibility (View.VISIBLE);
          txtEmpttyViewMessage.setText (getString (R.string.nonetwork));
        }
      }

      @Override
      public void onNetowkisOn () {
        // The centre progress bar appears only when the pull spinner is not already visible, so
        // the two indicators never show at once.
        if (!swipyMyCourceCourse.isRefreshing ()){
          progressBarMyCaurce.setVisibility (View.VISIBLE);
        }
      }

      @Override
      public void onCallFinish () {

        // Both indicators are cleared whatever the outcome of the call.
        if (swipyMyCourceCourse.isRefreshing ()) {
          swipyMyCourceCourse.setRefreshing (false);
        }
        progressBarMyCaurce.setVisibility (View.INVISIBLE);
      }

    });
  }


  private void storeMyCourceInToDatbase (ArrayList<DashObjectsModel> arrListAllCource) {
    // Each course is saved as a row built from its course id and the model serialized to JSON.
    // copyToRealmOrUpdate replaces a row with the same primary key instead of adding a duplicate.
    Realm realm1 = RealmController.with (AppClass.getInstance ()).getRealm ();
    realm1.beginTransaction ();
    for (DashObjectsModel model : arrListAllCource) {
      IdocDashObjectModal courseRow = new IdocDashObjectModal (model.getCourse_id (), AppClass.getGson().toJson (model));
      realm1.copyToRealmOrUpdate (courseRow);
    }
    // All rows are written in one transaction. Nothing here deletes rows, so courses missing from
    // a newer response stay in the cache.
    realm1.commitTransaction ();

    setRecyclerView (arrListAllCource);

  }
  public void getOfflineDataAndDisplyList () {
    ArrayList<DashObjectsModel> arraylist = new ArrayList<> ();

    // Every cached row is read, then kept or skipped by mFlag. 1 keeps in_favourite "1"; 3 keeps
    // completed percentage "100"; 4 keeps every other percentage; 2 keeps none; 0 and any other
    // value keep all. For example, a row at "100" shows under 3 but not under 4.
    for (IdocDashObjectModal idocDashObjectModal : RealmController.getInstance ().getIdocDashObjectlist ()) {
      DashObjectsModel model = AppClass.getGson ().fromJson (idocDashObjectModal.getDashObjectModalString (), DashObjectsModel.class);
      switch (mFlag) {
        case 1:
          if (model.getIn_favourite ().equals ("1")) {
            arraylist.add (model);
          }
          break;
        case 2:
          break;
        case 3:
          if (model.getCompeted_percentage ().equals ("100")) {
            arraylist.add (model);
          }
          break;
        case 4:
          if (!model.getCompeted_percentage ().equals ("100")) {
            arraylist.add (model);
          }
          break;
        default:
          arraylist.add (model);
          break;
      }

    }
    setRecyclerView (arraylist);
    // Both branches set the no-network message. Only the empty view's visibility differs.
    if (arraylist.size () > 0) {
      emptView.setVisibility (View.GONE);
      txtEmpttyViewMessage.setText (getString (R.string.nonetwork));
    } else {
      emptView.setVisibility (View.VISIBLE);
      txtEmpttyViewMessage.setText (getString (R.string.nonetwork));
    }


  }

  private void setRecyclerView (ArrayList<DashObjectsModel> arrListAllCource) {
    // Each call makes a new adapter and layout manager, so the list and its scroll position start
    // over.
    courseListAdapter = new CourseListAdapter (this, arrListAllCource, true, isMyCource);
    resViewMyCourceCourse.setLayoutManager (new LinearLayoutManager (this));
    // The fall-down layout animation plays when the new adapter lays out its rows.
    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation (resViewMyCourceCourse.getContext (), R.anim.layout_animation_fall_down);
    resViewMyCourceCourse.setLayoutAnimation (animation);
    resViewMyCourceCourse.setAdapter (courseListAdapter);
  }



  @OnClick({R.id.img_ToolbarMyCourse_left, R.id.txt_ToolbarMyCourse_allCource,
      R.id.img_ToolbarMyCourse_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // The left icon behaves like the back key. The right icon opens search with a fade.
      case R.id.img_ToolbarMyCourse_left:
        onBackPressed ();
        break;
      case R.id.txt_ToolbarMyCourse_allCource:
        popUpMenu(view);
        break;
      case R.id.img_ToolbarMyCourse_right:
        startActivity (new Intent (this, SearchActivity.class));
        overridePendingTransition (android.R.anim.fade_in, android.R.anim.fade_out);
        break;
    }
  }
}
