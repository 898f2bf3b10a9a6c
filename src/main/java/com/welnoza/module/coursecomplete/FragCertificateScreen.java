/*
 * Receives the finished course as JSON. The two-argument constructor parses it at once and also
 * keeps the string in the arguments. After a re-creation through the no-arg constructor,
 * onCreateView parses it again from there. Each time the view is created, the screen shows the
 * course message and a default name taken from preferences, then requests the blank preview. The
 * button checks the name and calls serviceCertificate(true). A successful issue opens the
 * certificate and finishes the host activity. Only the issue call shows progress, errors and the
 * no-network message; the preview loads silently.
 */
package com.welnoza.module.coursecomplete;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welnoza.AppClass;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_utils.JsLoadImageUsingGlide;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.module.dash.DashObjectsModel;
import com.welnoza.module.mycertificate.MyCertificateDisplayActivity;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Last step of CourseCompleteActivity, for courses with generate_certificate "1". It previews the
 * blank certificate (getBlankCerficate), lets the user set the name printed on it, issues the
 * certificate (updateCertificate) and opens it in MyCertificateDisplayActivity. Both replies carry
 * the image URL in list.certificate.
 */
public class FragCertificateScreen extends Fragment {

    @BindView(R.id.txt_FragCertificate_message)
    TextView txtFragCertificateMessage;
    @BindView(R.id.img_FragCertificate_certificate)
    ImageView imgFragCertificateCertificate;
    @BindView(R.id.ed_FragCertificate_name)
    EditText edFragCertificateName;
    @BindView(R.id.btn_FragCertificate_getCertificate)
    Button btnFragCertificateGetCertificate;

    private Unbinder unbinder;
    /**
     * Set in onCreateView; the request callbacks use it for dialogs, messages and navigation.
     */
    private BaseActivity baseActivity;
    private Handler.Callback callback;
    /**
     * Null after a re-creation until onCreateView parses it again from the arguments.
     */
    private DashObjectsModel dashObjectsModel;

    /**
     * The same JSON is parsed here and stored in the arguments, so both constructors lead to the
     * same course.
     */
    public FragCertificateScreen(Handler.Callback callback, String json) {
        this.callback = callback;
        this.dashObjectsModel = AppClass.getGson().fromJson(json, DashObjectsModel.class);
        Bundle arguments = new Bundle();
        arguments.putString("DASH_OBJECT_MODAL", json);
        setArguments(arguments);
    }

    /**
     * Android recreates fragments through this public no-arg constructor. onCreateView then reads
     * the course from the arguments.
     */
    public FragCertificateScreen() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frag_certificate_screen, container, false);
        unbinder = ButterKnife.bind(this, view);
        baseActivity = (BaseActivity) getActivity();
        // Only the no-arg path arrives here with a null model.
        if (dashObjectsModel == null) {
            dashObjectsModel = AppClass.getGson().fromJson(getArguments().getString("DASH_OBJECT_MODAL"), DashObjectsModel.class);
        }
        txtFragCertificateMessage.setText("Your certificate of the " + dashObjectsModel.getCourse() + " course is ready. Check the name to print on it.");
        // trim drops the space left when the last name is empty, so "Ana" and "" give "Ana" and
        // not "Ana ".
        edFragCertificateName.setText(String.format("%s %s", AppClass.preferences.getValueFromPreferance("USER_NAME"),
                AppClass.preferences.getValueFromPreferance("LAST_NAME")).trim());
        // The preview is requested again each time the view is recreated.
        serviceCertificate(false);
        return view;
    }

    /**
     * false fetches the blank preview; true issues the certificate with the entered name.
     */
    private void serviceCertificate(final boolean isIssue) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppClass.preferences.getValueFromPreferance("USERID"));
        params.put("course_id", dashObjectsModel.getCourse_id());
        // Only the issuing call carries the name; the preview is requested by user and course
        // alone.
        if (isIssue)
            params.put("name", JsSystemHelper.getStringFromView(edFragCertificateName));

        new ServiceCall(getActivity(), isIssue ? "https://course-platform.example/ws/v6/api/updateCertificate"
                : "https://course-platform.example/ws/v6/api/getBlankCerficate", params, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                // Both replies have the same shape, so one lookup serves preview and issue.
                String certificate = jsonArray.getJSONObject(0).getJSONObject("list").getString("certificate");
                if (!isIssue) {
                    // A preview that comes back after the screen was re-created has no page left to show it in
                    if (isAdded())
                        JsLoadImageUsingGlide.setImageIntoView(getContext(), certificate, imgFragCertificateCertificate);
                    return;
                }
                // The host activity is finished after opening the certificate, so Back from it
                // does not return to the completion steps.
                baseActivity.startActivity(new Intent(baseActivity, MyCertificateDisplayActivity.class)
                        .putExtra("COURCE_NAME", dashObjectsModel.getCourse())
                        .putExtra("CERTIFICTAE_IMAGE", certificate));
                baseActivity.finish();
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // Both calls pass the reply to setLogOut, but only the issue call shows the
                // server's message.
                baseActivity.setLogOut(baseActivity, jsonArray);
                if (isIssue)
                    baseActivity.showSnackbar(jsonArray.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onNoNetwork() {
                // The preview fails silently; only the issue call reports a missing connection.
                if (isIssue)
                    baseActivity.showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                // The dialog covers only the issue call, so the preview never blocks the screen.
                if (isIssue)
                    baseActivity.progressDialog.show();
            }

            @Override
            public void onCallFinish() {
                if (isIssue)
                    baseActivity.progressDialog.dismiss();
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {

            }
        });
    }

    @OnClick(R.id.btn_FragCertificate_getCertificate)
    public void onViewClicked() {
        // An empty name keeps the request from being sent and marks the field instead.
        if (StringUtils.isEmpty(JsSystemHelper.getStringFromView(edFragCertificateName))) {
            edFragCertificateName.setError("Please enter name");
            return;
        }
        serviceCertificate(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if the view was never created.
        if (unbinder != null)
            unbinder.unbind();
    }
}
