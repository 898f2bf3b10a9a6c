/*
 * Shows the end-of-course screen for one course, with either a quiz score or a completion message
 * and a next-step prompt. A new fragment gets its parsed course model, optional score and callback
 * from the constructor. A recreated fragment rebuilds them in onCreateView from the arguments and
 * CourseCompleteActivity. ButterKnife binds the views when the layout is inflated and releases
 * them in onDestroyView. Pressing the next button hands a Message with arg1 set to 1 to the
 * Handler.Callback, so the host decides what comes next.
 */
package com.welnoza.module.coursecomplete;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.module.dash.DashObjectsModel;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragCongratulationsScreen extends Fragment {


    @BindView(R.id.txt_FragCongratulations_onTheNextStepLable)
    TextView txtFragCongratulationsOnTheNextStepLable;
    @BindView(R.id.txt_FragCongratulations_message)
    TextView txtFragCongratulationsMessage;
    @BindView(R.id.btn_FragCongratulations_next)
    Button btnFragCongratulationsNext;
    @BindView(R.id.txt_FragCongratulations_onNextStep)
    TextView txtFragCongratulationsOnNextStep;
    @BindView(R.id.txt_FragCongratulations_score)
    TextView txtFragCongratulationsScore;


    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView calls unbind on it, so
     * onCreateView must have run before the view is destroyed.
     */
    private Unbinder unbinder;
    /**
     * Receives the next-button Message; it stays null after recreation until onCreateView takes it
     * from CourseCompleteActivity.
     */
    private Handler.Callback callback;
    private DashObjectsModel dashObjectsModel;
    /**
     * Null or empty means there is no quiz score; any other text, for example "80", switches
     * onCreateView to the score layout.
     */
    private String resultPercentage = "";


    /**
     * Takes the course model as a JSON string and parses it here. A non-empty resultPercentage
     * selects the quiz-score layout in onCreateView. Both strings are kept as arguments too.
     */
    public FragCongratulationsScreen(Handler.Callback callback, String dashObjectsModel, String resultPercentage) {
        this.callback = callback;
        // Parsed here, so a freshly built fragment skips the argument path in onCreateView.
        this.dashObjectsModel = AppClass.getGson().fromJson(dashObjectsModel, DashObjectsModel.class);
        this.resultPercentage = resultPercentage;
        Bundle arguments = new Bundle();
        arguments.putString("DASH_OBJECT_MODAL", dashObjectsModel);
        arguments.putString("RESULT_PERCENTAGE", resultPercentage);
        setArguments(arguments);
    }

    /**
     * Android re-creates the fragment through this constructor after rotation or process death.
     * onCreateView then reads the course and score from the arguments and the callback from
     * CourseCompleteActivity.
     */
    public FragCongratulationsScreen() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_frag_congratulations_screen, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A null model means the fragment was rebuilt through the no-arg constructor, so the
        // model, score and callback are restored together. The cast requires the host activity to
        // be CourseCompleteActivity.
        if (dashObjectsModel == null) {
            dashObjectsModel = AppClass.getGson().fromJson(getArguments().getString("DASH_OBJECT_MODAL"), DashObjectsModel.class);
            resultPercentage = getArguments().getString("RESULT_PERCENTAGE");
            callback = ((CourseCompleteActivity) getActivity()).callback;
        }
        // With resultPercentage "80" the message ends "cleared quiz with 80% score", both
        // next-step views are hidden and the score reads "Your Score :80 %". The doubled percent
        // in the format string prints a literal percent sign.
        if (StringUtils.isNotEmpty(resultPercentage)) {
            txtFragCongratulationsMessage.setText("You have successfully gone through all the modules of the " + dashObjectsModel.getCourse() + " course and you have cleared quiz with " + resultPercentage + "% score");
            txtFragCongratulationsOnNextStep.setVisibility(View.GONE);
            txtFragCongratulationsOnTheNextStepLable.setVisibility(View.GONE);
            txtFragCongratulationsScore.setVisibility(View.VISIBLE);
            txtFragCongratulationsScore.setText(String.format("Your Score :%s %%", resultPercentage));
        } else {
            txtFragCongratulationsMessage.setText("You have successfully gone through all the modules of the " + dashObjectsModel.getCourse() + " course and you have completed the course.");
            txtFragCongratulationsScore.setVisibility(View.GONE);
            // Only the exact string "1" picks the certificate wording; any other value, such as
            // "0", gets the plain review prompt.
            if (dashObjectsModel.getGenerate_certificate().equals("1")) {
                txtFragCongratulationsOnNextStep.setText(getString(R.string.share_your_experience_and_reviews_for_this_course_and_get_your_certificate_of_the_course));
            } else {
                txtFragCongratulationsOnNextStep.setText(getString(R.string.share_your_experience_and_reviews_for_this_course));
            }
        }


        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment keeps no references to the destroyed view
        // hierarchy.
        unbinder.unbind();
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @OnClick({R.id.btn_FragCongratulations_next})
    public void onViewClicked() {
        // Only arg1 is set. This screen sends 1 and the feedback screen sends 2, so a shared
        // handler can tell the two steps apart.
        Message message = new Message();
        message.arg1 = 1;
        callback.handleMessage(message);
    }
}
