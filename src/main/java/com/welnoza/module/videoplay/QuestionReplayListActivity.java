/*
 * Shows one course question with its replies and lets the user post a reply with an optional
 * photo. On start it reads course_qa_id from the intent. A pull from the top reloads the list from
 * offset 0. A pull from the bottom, or the callback registered on the nested scroll view, fetches
 * the next page using the offset the server last returned. The offset, the reply adapter and
 * imagePath are shared by these flows. Typed text and the attached image together decide through
 * manageSendButton whether the send icon works, and a successful post clears the draft and starts
 * a top refresh.
 */
package com.welnoza.module.videoplay;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.abdulhakeem.seemoretextview.SeeMoreTextView;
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

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionReplayListActivity extends BaseActivity {

    @BindView(R.id.nstd_QuestionReplay_question)
    NestedScrollView nstdQuestionReplayQuestion;
    @BindView(R.id.resView_QuestionReplay)
    RecyclerView resViewQuestionReplay;
    @BindView(R.id.img_QuestionReplay_questionImage)
    ImageView imgQuestionReplayQuestionImage;
    @BindView(R.id.txt_QuestionReplay_question)
    TextView txtQuestionReplayQuestion;
    @BindView(R.id.img_QuestionReplay_delete)
    ImageView imgQuestionReplayDelete;
    @BindView(R.id.rel_QuestionReplay_questionImage)
    RelativeLayout relQuestionReplayQuestionImage;
    @BindView(R.id.img_QuestionReplay_captyreImage)
    ImageView imgQuestionReplayCaptyreImage;
    @BindView(R.id.ed_QuestionReplay_sendReplay)
    EditText edQuestionReplaySendReplay;
    @BindView(R.id.img_QuestionReplay_send)
    ImageView imgQuestionReplaySend;
    @BindView(R.id.card_QuestionReplay_sendBox)
    CardView cardQuestionReplaySendBox;
    @BindView(R.id.txt_QuestionReplay_answer)
    SeeMoreTextView txtQuestionReplayAnswer;
    @BindView(R.id.swipy_QuestionReplay)
    SwipyRefreshLayout swipyQuestionReplay;
    @BindView(R.id.txt_QuestionReplay_emptyView)
    TextView txtQuestionReplayEmptyView;
    @BindView(R.id.progressbar_QuestionReplay_progressbar)
    ProgressBar progressbarQuestionReplayProgressbar;
    /**
     * Paging cursor kept as a string. It is reset to "0" on a top load and replaced after each
     * successful response by the offset the server returns, so the next bottom load continues from
     * there.
     */
    private String offset = "0";
    //intent data
    private String course_qa_id;
    /**
     * Kept as a field so the initial load, the paging callback and a successful post can start the
     * same load a user pull would.
     */
    private SwipyRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * Path of the picked or captured photo; an empty string means no image. Besides naming the
     * upload file, it decides whether empty text disables the send icon, so it must be reset to
     * empty whenever the preview is removed.
     */
    private String imagePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_replay_list);
        // Binding must follow setContentView so the annotated views can be found in the inflated
        // layout; every later step uses them.
        ButterKnife.bind(this);

        // course_qa_id must be set before any load or post runs, since each request sends it.
        getIntentData();
        initialize();
    }

    /**
     * When the intent has no extras, course_qa_id stays null and requests put a null value into
     * their parameter maps.
     */
    private void getIntentData() {
        if (getIntent().getExtras() != null) {
            course_qa_id = getIntent().getStringExtra("course_qa_id");
        }
    }

    private void initialize() {
        new ToolbarOne(this, getString(R.string.reply), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        // TOP means a fresh load from offset 0; BOTTOM, or any other direction, loads the next
        // page from the stored offset.
        onRefreshListener = direction -> serviceCallGetReplayList(direction == SwipyRefreshLayoutDirection.TOP);

        swipyQuestionReplay.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipyQuestionReplay.setDirection(SwipyRefreshLayoutDirection.BOTH);
        swipyQuestionReplay.setOnRefreshListener(onRefreshListener);
        // Posted to the view's message queue so the indicator and the first load start after the
        // current setup finishes; the direct onRefresh call makes it behave like a user pull from
        // the top.
        swipyQuestionReplay.post(new Runnable() {
            @Override
            public void run() {
                swipyQuestionReplay.setRefreshing(true);
                onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
            }
        });

        edQuestionReplaySendReplay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With an image attached, send stays active even when the text is empty, so a
                // photo alone can be sent; otherwise it follows whether any text is present.
                if (StringUtils.isEmpty(imagePath)) {
                    manageSendButton(s.length() > 0);
                } else {
                    manageSendButton(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Loads one page of replies. With true it restarts at offset 0; with false it sends the stored
     * offset. Example: if the first load returns offset "10", the next bottom pull sends "10". The
     * flag is also passed to the adapter's addData.
     */
    private void serviceCallGetReplayList(boolean isLoadingFortheFirstTime) {
        if (isLoadingFortheFirstTime) {
            offset = "0";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("course_qa_id", course_qa_id);
        params.put("offset", isLoadingFortheFirstTime ? "0" : offset);

        new ServiceCall(this, "https://learning-portal.example/ws/v6/api/courseReplayList", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onCallFinish() {
                // Clears the refresh indicator started by the pull, the paging callback or the
                // post.
                if (swipyQuestionReplay.isRefreshing()) {
                    swipyQuestionReplay.setRefreshing(false);
                }
            }

            @Override
            public void onResponseTrue(JSONArray response) throws JSONException {
                // Only the first element of the response array is read; it carries the question,
                // the next offset and the page list. The question header is rewritten on every
                // page, bottom loads included.
                JSONObject jsonObject = response.getJSONObject(0).getJSONObject("question");
                txtQuestionReplayQuestion.setText(jsonObject.getString("question"));
                txtQuestionReplayAnswer.setContent(jsonObject.getString("description"));
                txtQuestionReplayEmptyView.setVisibility(View.GONE);
                // Stored before parsing the list, so the next bottom load resumes after this page.
                offset = response.getJSONObject(0).getString("offset");

                ArrayList<QuestionReplayModal> modals = AppClass.getGson().fromJson(response.getJSONObject(0).getJSONArray("list").toString(), new TypeToken<ArrayList<QuestionReplayModal>>() {
                }.getType());

                // After the first call this returns the existing adapter, so pages accumulate in
                // one adapter. When the list is empty, addData is skipped and the adapter is left
                // as it is.
                QuestionReplayAdapter adapter = setRecyclerView();
                if (modals.size() > 0) {
                    adapter.addData(isLoadingFortheFirstTime, modals);
                }
            }

            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {
                // The empty message appears only when the first page fails, so a failed next-page
                // load keeps the rows already shown.
                setLogOut(QuestionReplayListActivity.this, response);
                if (isLoadingFortheFirstTime) {
                    txtQuestionReplayEmptyView.setVisibility(View.VISIBLE);
                    txtQuestionReplayEmptyView.setText(getString(R.string.be_the_first_to_add_replay));
                }
            }

            @Override
            public void onError(JSONArray response) throws JSONException {

            }

            @Override
            public void onNoNetwork() {
                // As with a server failure, only a first-page load replaces the list area with the
                // no-network text.
                if (isLoadingFortheFirstTime) {
                    txtQuestionReplayEmptyView.setVisibility(View.VISIBLE);
                    txtQuestionReplayEmptyView.setText(getString(R.string.nonetwork));
                }
            }

            @Override
            public void onNetowkisOn() {

            }
        });
    }

    /**
     * Creates the adapter lazily on the first successful response. An adapter already on the
     * RecyclerView marks that setup has run, so the layout manager and the paging callback are
     * registered only once.
     */
    private QuestionReplayAdapter setRecyclerView() {
        if (resViewQuestionReplay.getAdapter() != null) {
            return (QuestionReplayAdapter) resViewQuestionReplay.getAdapter();
        } else {
            QuestionReplayAdapter adapter = new QuestionReplayAdapter(this, new ArrayList<>());

            resViewQuestionReplay.setLayoutManager(new LinearLayoutManager(this));
            // The list sits inside the NestedScrollView, which does the scrolling, so the paging
            // hook is attached to the scroll view and not to the RecyclerView.
            resViewQuestionReplay.setNestedScrollingEnabled(false);
            resViewQuestionReplay.setAdapter(adapter);

            JsSystemHelper.setInfiniteRecyclerVIew(nstdQuestionReplayQuestion, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // The callback shows the bottom indicator and requests the next page, just as
                    // a pull-up would.
                    swipyQuestionReplay.post(new Runnable() {
                        @Override
                        public void run() {
                            swipyQuestionReplay.setRefreshing(true);
                            onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
                        }
                    });
                    return false;
                }
            });

            return adapter;

        }
    }

    /**
     * Handles the send, remove-image and attach-image icons by switching on the tapped view's id.
     */
    @OnClick({R.id.img_QuestionReplay_send, R.id.img_QuestionReplay_delete, R.id.img_QuestionReplay_captyreImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_QuestionReplay_send:
                //send reply to the server
                serviceAddQuestion();
                break;
            case R.id.img_QuestionReplay_delete:
                // imagePath is cleared here and the send state is decided again from the text
                // length.
                imagePath = "";
                relQuestionReplayQuestionImage.setVisibility(View.GONE);
                manageSendButton(edQuestionReplaySendReplay.getText().length() > 0);
                break;
            case R.id.img_QuestionReplay_captyreImage:
                // Storage and camera permissions are requested together. The picker opens only
                // when all three are granted; a denial does nothing further.
                Dexter.withActivity(QuestionReplayListActivity.this)
                        .withPermissions(
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.CAMERA)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    new JsMediaPickerBottomSheetDialog(QuestionReplayListActivity.this, QuestionReplayListActivity.this).show();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // Continues straight to the system prompt without showing any
                                // explanation.
                                token.continuePermissionRequest();
                            }
                        })
                        .check();
                break;
        }
    }

    /**
     * Handles the picker dialog's camera and gallery results; any other request code, or a result
     * that is not OK, leaves the current image as it is. The camera path is read from the dialog's
     * static mCurrentPhotoPath, while the gallery path is resolved from the returned content URI.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == JsMediaPickerBottomSheetDialog.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            imagePath = JsMediaPickerBottomSheetDialog.mCurrentPhotoPath;
            JsLoadImageUsingGlide.setImageIntoView(this, imagePath, imgQuestionReplayQuestionImage);
            setVisibleImagePortionVisibile();
        }
        if (requestCode == JsMediaPickerBottomSheetDialog.REQUEST_GALLERY && resultCode == Activity.RESULT_OK) {
            imagePath = JsImageFilePath.getPath(this, data.getData());
            JsLoadImageUsingGlide.setImageIntoView(this, imagePath, imgQuestionReplayQuestionImage);
            setVisibleImagePortionVisibile();
        }
    }

    /**
     * Fades the preview container to full opacity and makes it visible when the fade ends. It then
     * enables send, because an image is now attached. Each call replaces the animator listener.
     */
    private void setVisibleImagePortionVisibile() {
        relQuestionReplayQuestionImage.animate().alpha(1).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                relQuestionReplayQuestionImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        manageSendButton(true);
    }

    private void manageSendButton(boolean active) {
        // The icon and its clickability change together, so an inactive icon also ignores taps.
        imgQuestionReplaySend.setImageResource(active ? R.drawable.ic_send_active : R.drawable.ic_send_inactive);
        imgQuestionReplaySend.setClickable(active);
    }

    /**
     * Sends the answer text with the user and question ids, plus the image file under "image" only
     * when imagePath is non-empty, so a text-only reply sends no file.
     */
    private void serviceAddQuestion() {
        HashMap<String, String> strings = new HashMap<>();
        strings.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        strings.put("course_qa_id", course_qa_id);
        strings.put("answer", JsSystemHelper.getStringFromView(edQuestionReplaySendReplay));

        HashMap<String, File> images = new HashMap<>();
        if (imagePath.length() > 0) {
            images.put("image", new File(imagePath));
        }

        new ServiceCall(this, "https://learning-portal.example/ws/v6/api/addQuestionReplay", strings, images, ServiceCall.RequestMethod.POST, new ServiceCall.IRestApiListener() {
            @Override
            public void onCallFinish() {
                // Hides the loader and shows the send icon again, which onNetowkisOn hid while the
                // request ran.
                progressbarQuestionReplayProgressbar.setVisibility(View.GONE);
                imgQuestionReplaySend.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponseTrue(JSONArray response) throws JSONException {
                // Reuses the delete handler to hide the preview. Clearing the text then fires the
                // watcher with empty text and an empty imagePath, which deactivates send.
                imgQuestionReplayDelete.performClick();
                imagePath = "";
                edQuestionReplaySendReplay.setText("");

                // A top refresh reloads from offset 0 so the new reply appears.
                swipyQuestionReplay.post(new Runnable() {
                    @Override
                    public void run() {
                        swipyQuestionReplay.setRefreshing(true);
                        onRefreshListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
                    }
                });
            }

            @Override
            public void onResponseFalse(JSONArray response) throws JSONException {
                setLogOut(QuestionReplayListActivity.this, response);
            }

            @Override
            public void onError(JSONArray response) throws JSONException {

            }

            @Override
            public void onNoNetwork() {
                showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                //show loader
                progressbarQuestionReplayProgressbar.setVisibility(View.VISIBLE);
                // An invisible view receives no taps, so hiding the send icon blocks a second
                // submit until onCallFinish shows it again.
                imgQuestionReplaySend.setVisibility(View.INVISIBLE);
            }
        });
    }
}
