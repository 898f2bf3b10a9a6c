/*
 * Shows a course's question-and-answer list with paged loading, and lets the user post a new
 * question with an optional image. All loading runs through the SwipyRefreshLayout listener. The
 * first load in initialize(), a top pull and a successful post reload from offset zero, while a
 * bottom pull or the infinite-scroll callback continues from the offset the server last returned.
 * Posting happens in a bottom sheet whose holder registers callbackFromOnActiovityResult, so an
 * image chosen in the media picker comes back through onActivityResult into that holder.
 * course_id, course_chapter_id and course_section_id come from the launching intent and go into
 * the requests.
 */
package com.welnoza.module.videoplay;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_utils.JsImageFilePath;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.js_utils.JsMediaPickerBottomSheetDialog;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.toolbar.ToolbarOne;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class QuestionAnswerActivity extends BaseActivity {



    /**
     * Kept as a field so that code can call onRefresh directly after setRefreshing(true). The
     * initial load, the infinite scroll and a successful post all start their list loads through
     * it.
     */
    private SwipyRefreshLayout.OnRefreshListener onRefreshListener;

    @BindView(R.id.swipy_QuestionAnswerActivity)
    SwipyRefreshLayout swipyQuestionAnswerActivity;

    private QuestionListAdapter questionListAdapter;

    /**
     * Request parameters; the ids stay "" when the intent lacks the extra. offset starts at "0"
     * and is replaced by the "offset" string of each successful list response. For example, a
     * response with offset "10" makes the next bottom load send "10", while a top pull sends "0"
     * again.
     */
    private String course_qa_id="",course_id="",offset="0",course_chapter_id="",course_section_id="";
    @BindView(R.id.resView_QuestionAnswerActivity)
    RecyclerView resViewQuestionAnswerActivity;

    @BindView(R.id.fab_QuestionAnswerActivity)
    FloatingActionButton fabQuestionAnswerActivity;

    /**
     * Each new BottomSheetPostQuestionholder overwrites this, so only the sheet opened last
     * receives picked images; it is null until the first sheet is opened.
     */
    private Handler.Callback callbackFromOnActiovityResult;
    @BindView(R.id.progressbar_QuestionAnswerActivity)
    ProgressBar progressbarQuestionAnswerActivity;

    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;

    @BindView(R.id.emptView)


    ConstraintLayout emptView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer);
        // Views must be bound before initialize(), which uses swipyQuestionAnswerActivity.
        ButterKnife.bind(this);
        // Extras are read before initialize() because initialize() starts the first list request,
        // and that request sends course_id and course_section_id.
        getIntentData();
        initialize();
    }


    private void getIntentData()
    {
        // With no extras at all, the three ids keep their "" defaults.
        if(getIntent().getExtras()!=null)
        {
            course_id=getIntent().hasExtra("course_id")?getIntent().getStringExtra("course_id"):"";
            course_chapter_id=getIntent().hasExtra("course_chapter_id")?getIntent().getStringExtra("course_chapter_id"):"";
            course_section_id=getIntent().hasExtra("course_section_id")?getIntent().getStringExtra("course_section_id"):"";
        }
    }

    private void initialize() {


        // Only the back button does anything; the right-button callback is empty.
        new ToolbarOne(this, getString(R.string.qanda), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
         onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });


        onRefreshListener = new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
                // A top pull counts as a first load and sends offset "0"; a bottom pull pages on
                // from the stored offset.
                serviceCallGetQuestionList(swipyRefreshLayoutDirection== SwipyRefreshLayoutDirection.TOP);
            }
        };

        // The small trigger distance lets a slight pull start a load, and BOTH enables pulls at
        // the top and at the bottom.
        swipyQuestionAnswerActivity.setDistanceToTriggerSync(5);
        swipyQuestionAnswerActivity.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipyQuestionAnswerActivity.setDirection(SwipyRefreshLayoutDirection.BOTH);
        swipyQuestionAnswerActivity.setOnRefreshListener(onRefreshListener);
        // Posted to the layout's queue so it runs later, not inside onCreate. The spinner is shown
        // by hand and the listener is called directly, which starts the first load with offset
        // "0".
        swipyQuestionAnswerActivity.post(()->{

            swipyQuestionAnswerActivity.setRefreshing(true);
            onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
        });

    }

    private void setRecyclerView()
    {
    // The adapter is created only once, on the first non-empty response; later responses only pass
    // data to it.
    if(questionListAdapter!=null)
    {
        return;
    }
    questionListAdapter=new QuestionListAdapter(this,new ArrayList<>());
    resViewQuestionAnswerActivity.setLayoutManager(new LinearLayoutManager(this));
    resViewQuestionAnswerActivity.setAdapter(questionListAdapter);
        // When JsSystemHelper's infinite-scroll callback fires, a bottom load starts the same way
        // as a bottom pull, using the stored offset.
        JsSystemHelper.setInfiniteRecyclerVIew(resViewQuestionAnswerActivity, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                swipyQuestionAnswerActivity.post(new Runnable() {
                    public void run() {
                        swipyQuestionAnswerActivity.setRefreshing(true);
                        onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
                    }
                });

                return false;
            }
        });
    }


    /**
     * isLoadingFortheFirstTime is true for top loads. It picks the offset sent, is passed on to
     * the adapter's addData, and limits the empty-view message to failed first loads.
     */
    private void serviceCallGetQuestionList(boolean isLoadingFortheFirstTime)
    {
        HashMap<String,String> data=new HashMap<>();
        data.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        data.put("course_id", course_id);
        data.put("course_section_id",course_section_id);
        data.put("offset",  isLoadingFortheFirstTime ? "0" : offset);

        new ServiceCall(QuestionAnswerActivity.this, "https://learning.example/ws/v6/api/courseQuestionList", data, new ServiceCall.IRestApiListener() {
            @Override
            public void onNetowkisOn() {

            }

            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // Any true response hides the empty view, even when its list turns out to be
                // empty.
                emptView.setVisibility(View.GONE);
              // The response is read as an array whose first object carries "offset" and "list";
              // if a key is missing, a JSONException is thrown out to ServiceCall.
              offset=jsonArray.getJSONObject(0).getString("offset");

              ArrayList<QuestionModal> questionModalArrayList=AppClass.getGson().fromJson(jsonArray.getJSONObject(0).getJSONArray("list").toString(), new TypeToken<ArrayList<QuestionModal>>(){}.getType());

              // An empty page leaves the adapter untouched, so it neither creates the adapter nor
              // changes it.
              if(questionModalArrayList.size()>0)
              {
                  setRecyclerView();
                  questionListAdapter.addData(isLoadingFortheFirstTime,questionModalArrayList);

              }
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // setLogOut from BaseActivity is given the response before any UI change.
                setLogOut(QuestionAnswerActivity.this,jsonArray);
                // A failed paging load keeps the rows already shown; only a failed first load
                // shows the empty view with the server's response_msg.
                if(isLoadingFortheFirstTime)
                {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(jsonArray.getJSONObject(0).getString("response_msg"));
                }
            }

            @Override
            public void onNoNetwork() {
                // As with a false response, the no-network message only replaces the view on a
                // first load.
                if(isLoadingFortheFirstTime)
                {
                    emptView.setVisibility(View.VISIBLE);
                    txtEmpttyViewMessage.setText(getString(R.string.nonetwork));
                }
            }

            @Override
            public void onError(JSONArray error) throws JSONException {

            }

            @Override
            public void onCallFinish() {
                // Stops the spinner started by the pull or by the code that called
                // setRefreshing(true).
                if (swipyQuestionAnswerActivity.isRefreshing()) {
                    swipyQuestionAnswerActivity.setRefreshing(false);
                }
            }
        });

    }

    @OnClick(R.id.fab_QuestionAnswerActivity)
    public void onViewClicked() {

        showPostQuestionBottomSheetDialog();


    }


    private void showPostQuestionBottomSheetDialog()
    {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(QuestionAnswerActivity.this);
        // Creating the holder also replaces callbackFromOnActiovityResult, so image results go to
        // this sheet.
        BottomSheetPostQuestionholder bottomSheetPostQuestionholder=new BottomSheetPostQuestionholder(bottomSheetDialog);
        //inflate the bottomSheetview and attach to dialog
        View sheetView = LayoutInflater.from(this).inflate(R.layout.bottomsheet_post_question, null);
        // The holder is bound against the inflated sheet view, not the activity, through its
        // generated binding.
        ButterKnife.bind(bottomSheetPostQuestionholder, sheetView);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();

    }

    public class BottomSheetPostQuestionholder
    {
        /**
         * Local path of the picked image; "" means no image, and the post request then sends no
         * file.
         */
        private String image_path="";
        private BottomSheetDialog bottomSheetDialog;

        @BindView(R.id.ed_bottomSheetPostQuestion_title)
        EditText edBottomSheetPostQuestionTitle;
        @BindView(R.id.ed_bottomSheetPostQuestion_questionDetail)
        EditText edBottomSheetPostQuestionQuestionDetail;
        @BindView(R.id.btn_bottomSheetPostQuestion_postQuestion)
        Button btnBottomSheetPostQuestionPostQuestion;
        @BindView(R.id.progressbar_bottomSheetPostQuestion)
        ProgressBar progressbarBottomSheetPostQuestion;
        @BindView(R.id.img_bottomSheetPostQuestion_questionImage)
        ImageView imgBottomSheetPostQuestionQuestionImage;
        @BindView(R.id.card_bottomSheetPostQuestion_delete)
        CardView cardBottomSheetPostQuestionDelete;
        @BindView(R.id.realtive_bottomSheetPostQuestion_questionImage)
        RelativeLayout realtiveBottomSheetPostQuestionQuestionImage;

        BottomSheetPostQuestionholder(BottomSheetDialog bottomSheetDialog)
        {
            this.bottomSheetDialog=bottomSheetDialog;

            // Stores an inner-class callback on the activity. onActivityResult calls it with a
            // Message whose data holds the picked path under "path".
            callbackFromOnActiovityResult = new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {

                    // A new pick replaces any earlier path; the image and the delete card are
                    // shown, and the picture is loaded through JsLoadImageUsingGlide.
                    image_path = msg.getData().getString("path");
                    imgBottomSheetPostQuestionQuestionImage.setVisibility(View.VISIBLE);
                    cardBottomSheetPostQuestionDelete.setVisibility(View.VISIBLE);
                    JsLoadImageUsingGlide.setImageIntoView(QuestionAnswerActivity.this,image_path,imgBottomSheetPostQuestionQuestionImage);

                    // onActivityResult does not read this return value.
                    return false;
                }
            };
        }


        @OnClick({R.id.btn_bottomSheetPostQuestion_postQuestion, R.id.realtive_bottomSheetPostQuestion_questionImage, R.id.card_bottomSheetPostQuestion_delete})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.btn_bottomSheetPostQuestion_postQuestion:

                    // Title and detail text are read at tap time and sent with the current
                    // image_path. The dialog is passed along so the request can dismiss it when
                    // done.
                    serviceAddQuestion(JsSystemHelper.getStringFromView(edBottomSheetPostQuestionTitle),JsSystemHelper.getStringFromView(edBottomSheetPostQuestionQuestionDetail),image_path,progressbarBottomSheetPostQuestion, btnBottomSheetPostQuestionPostQuestion,bottomSheetDialog);
                    break;
                case R.id.realtive_bottomSheetPostQuestion_questionImage:
                    // The media picker opens only if storage and camera permissions are all
                    // granted; a partial denial does nothing.
                    Dexter.withActivity(QuestionAnswerActivity.this)
                            .withPermissions(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                new JsMediaPickerBottomSheetDialog(QuestionAnswerActivity.this, QuestionAnswerActivity.this).show();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continuing the request goes on to the system prompt without showing
                            // a custom rationale.
                            token.continuePermissionRequest();
                        }
                    }).check();
                    break;
                case R.id.card_bottomSheetPostQuestion_delete:

                    // Clearing image_path drops the image from the next post, and
                    // setImageResource(0) removes the shown picture before hiding it.
                    image_path = "";
                    imgBottomSheetPostQuestionQuestionImage.setImageResource(0);
                    imgBottomSheetPostQuestionQuestionImage.setVisibility(View.GONE);
                    cardBottomSheetPostQuestionDelete.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * Builds the POST for a new question. The button, progress bar and dialog are passed in
     * because they belong to the bottom sheet, not the activity.
     */
    private void serviceAddQuestion(String question,String description,String path,ProgressBar progressBar,Button btnBottomSheetPostQuestionPostQuestion,BottomSheetDialog bottomSheetDialog)
    {

        HashMap<String,String> data=new HashMap<>();
        data.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        data.put("course_id", course_id);
        data.put("question", question);
        data.put("description", description);
        data.put("course_chapter_id", course_chapter_id);
        // Unlike the list call, course_section_id is sent only when it is non-empty.
        if(!course_section_id.isEmpty())
        {
            data.put("course_section_id",course_section_id);
        }
        HashMap<String,File> file=new HashMap<>();
        // An empty path adds no file entry, so the request goes without an image.
        if(path.length()>0)
        {
            file.put("image",new File(path));
        }



     new ServiceCall(QuestionAnswerActivity.this, "https://learning.example/ws/v6/api/addQuestionForCourse", data, file, ServiceCall.RequestMethod.POST, new ServiceCall.IRestApiListener() {
         @Override
         public void onNetowkisOn() {

             // While the request runs, the button is emptied and disabled and the progress bar
             // shows, which blocks a second post from the same sheet.
             btnBottomSheetPostQuestionPostQuestion.setText("");
             btnBottomSheetPostQuestionPostQuestion.setEnabled(false);
             progressBar.setVisibility(View.VISIBLE);
         }

         @Override
         public void onResponseTrue(JSONArray jsonArray) throws JSONException {

             // On success the list is reloaded from offset "0" so the new question can appear,
             // started through the same listener as a top pull.
             swipyQuestionAnswerActivity.post(new Runnable() {
                 public void run() {
                     swipyQuestionAnswerActivity.setRefreshing(true);
                     onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
                 }
             });
         }

         @Override
         public void onResponseFalse(JSONArray jsonArray) throws JSONException {
             // A false response only goes to setLogOut; this sheet shows no message for it.
             setLogOut(QuestionAnswerActivity.this,jsonArray);

         }

         @Override
         public void onNoNetwork() {
            showNoInternetMessage();
         }

         @Override
         public void onError(JSONArray error) throws JSONException {

         }

         @Override
         public void onCallFinish() {
             // Restores the button and closes the sheet once ServiceCall reports the call
             // finished. The sheet's image_path is lost with it, so the next sheet starts with no
             // image.
             btnBottomSheetPostQuestionPostQuestion.setText(getString(R.string.post_question));
             btnBottomSheetPostQuestionPostQuestion.setEnabled(true);
             progressBar.setVisibility(View.GONE);
             bottomSheetDialog.dismiss();
         }
     });






    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Message msg=new Message();
        Bundle bundle=new Bundle();
        // With no sheet opened yet there is no holder to receive a picked image, so the result is
        // ignored.
        if (callbackFromOnActiovityResult == null) {
            return;
        }
        // For a camera result the path is the one stored in
        // JsMediaPickerBottomSheetDialog.mCurrentPhotoPath; results other than RESULT_OK do
        // nothing.
        if (requestCode == JsMediaPickerBottomSheetDialog.REQUEST_CAMERA && resultCode == RESULT_OK) {
            bundle.putString("path",JsMediaPickerBottomSheetDialog.mCurrentPhotoPath);
            msg.setData(bundle);
            callbackFromOnActiovityResult.handleMessage(msg);

        }
        if (requestCode == JsMediaPickerBottomSheetDialog.REQUEST_GALLERY && resultCode == RESULT_OK) {
            // For a gallery result, JsImageFilePath turns the returned Uri into a file path before
            // it reaches the holder.
            bundle.putString("path",JsImageFilePath.getPath(this,data.getData()));
            msg.setData(bundle);
            callbackFromOnActiovityResult.handleMessage(msg);
        }
    }
}
