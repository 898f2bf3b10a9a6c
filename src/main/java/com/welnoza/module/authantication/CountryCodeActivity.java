/*
 * Lets the user pick either a phone country code or a country, and returns the choice to the
 * calling activity as a result. The "IS_FOR_COUNTRY" intent extra chooses the mode in initialize.
 * When it is false, the locally held list from JsCountryUtils is shown at once and filtered as the
 * search text changes. When it is true, a country list is fetched from the server first, and only
 * then is the search watcher attached to filter that fetched list. Each text change starts an
 * AsyncTask that builds a filtered copy off the main thread, then installs a fresh adapter and
 * toggles the empty view. Tapping a row calls one of the two selection listener methods, which set
 * RESULT_OK with the chosen values and finish.
 */
package com.welnoza.module.authantication;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnoza.R;
import com.welnoza.api.ServiceCall;
import com.welnoza.js_utils.JsCountryUtils;
import com.welnoza.js_utils.JsSystemHelper;
import com.welnoza.module.BaseActivity;
import com.welnoza.toolbar.ToolbarOne;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <h>CountryCodeActivity</h>
 */
public class CountryCodeActivity extends BaseActivity implements JsCountryUtils.OnCountrySelectionListener, CountryAdapter.OnCountrySelectionListener {

    /**
     * The fields below are filled by ButterKnife.bind in onCreate. They are null before that call
     * and after unbind.
     */
    @BindView(R.id.ed_Search_search)
    EditText edSearchSearch;
    @BindView(R.id.resView_Search_list)
    RecyclerView resViewSearchList;
    @BindView(R.id.img_EmpttyView_logo)
    ImageView imgEmpttyViewLogo;
    @BindView(R.id.txt_EmpttyView_message)
    TextView txtEmpttyViewMessage;
    @BindView(R.id.emptView)
    ConstraintLayout emptView;
    @BindView(R.id.img_Search_cancel)
    ImageView imgSearchCancel;
    @BindView(R.id.pBar_SearchActivity)
    ProgressBar pBarSearchActivity;

    /**
     * Mode flag read once from the launching intent. It decides which list, adapter type, filter
     * task and result extras are used.
     */
    private boolean isForCountryList = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. initialize relies on them being non-null.
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        // Defaults to false, so a caller that passes no extra gets the phone-code picker.
        isForCountryList = getIntent().getBooleanExtra("IS_FOR_COUNTRY", false);
        // Hidden at first; only the filter tasks show it, when a search yields zero rows.
        emptView.setVisibility(View.GONE);
        txtEmpttyViewMessage.setText(R.string.no_search_found);
         // The title is "country" in country mode and "country code" otherwise. The right button
         // has no action here.
         new ToolbarOne(this, getString(isForCountryList ? R.string.country : R.string.country_code), R.drawable.back, 0, false, new ToolbarOne.OnClickOfToolbarButton() {
            @Override
            public void onBackPressedButton() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        // In code mode the full list is available at once, so the watcher is attached immediately.
        // In country mode it is attached only after the server list arrives, because the filter
        // needs that list.
        if(!isForCountryList) {
            setRecyclerView(JsCountryUtils.getLibraryMasterCountriesEnglish());
            edSearchSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The clear icon is shown only while the field holds text.
                    if (s.length() > 0) {
                        imgSearchCancel.setVisibility(View.VISIBLE);
                    } else {
                        imgSearchCancel.setVisibility(View.GONE);
                    }
                    // A new task starts for every change. With an empty query every row matches,
                    // because contains("") is true, so clearing the field restores the full list.
                    new Filter(s).execute();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }else {
            apiCallCountyList();
        }
    }


    /**
     * Replaces the layout manager and adapter on each call rather than updating the existing
     * adapter. This activity is passed as the listener, so taps reach onCountryPick.
     */
    private void setRecyclerView(ArrayList<JsCountryUtils.JsCCModal> list) {
        resViewSearchList.setLayoutManager(new LinearLayoutManager(this));
        resViewSearchList.setAdapter(new CountryCodeAdapter(this, list, this));
    }

    /**
     * Same as setRecyclerView but for server-fetched countries; taps are routed to
     * onCOuntrySelection.
     */
    private void setRecyclerViewCountry(ArrayList<CountryModal> list) {
        resViewSearchList.setLayoutManager(new LinearLayoutManager(this));
        resViewSearchList.setAdapter(new CountryAdapter(this, list, this));
    }


    @OnClick(R.id.img_Search_cancel)
    public void onViewClicked() {
        // Setting empty text fires onTextChanged, which hides this icon and reruns the filter with
        // an empty query.
        edSearchSearch.setText("");
        JsSystemHelper.hideSoftKeyBoard(this, edSearchSearch);
    }


    /**
     * Result in code mode: only the phone code is returned, under "COUNTRY_CODE".
     */
    @Override
    public void onCountryPick(JsCountryUtils.JsCCModal country) {
        Intent intent = new Intent();
        intent.putExtra("COUNTRY_CODE", country.getPhoneCode());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Result in country mode: the name under "COUNTRY" and the id under "COUNTRY_ID".
     */
    @Override
    public void onCOuntrySelection(CountryModal modal) {
        Intent intent = new Intent();
        intent.putExtra("COUNTRY", modal.getName());
        intent.putExtra("COUNTRY_ID", modal.getId());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Case-insensitive substring search over the master list. It matches against name, name code
     * and phone code joined together.
     */
    class Filter extends AsyncTask<Void, Void, ArrayList<JsCountryUtils.JsCCModal>> {

        CharSequence s;

        Filter(CharSequence s) {
            this.s = s;
        }

        @Override
        protected void onPreExecute() {
            edSearchSearch.setCursorVisible(true);
        }

        @Override
        protected ArrayList<JsCountryUtils.JsCCModal> doInBackground(Void... voids) {
            // Lowercasing the query here, and each field below, makes the match case-insensitive.
            s = s.toString().toLowerCase();
            ArrayList<JsCountryUtils.JsCCModal> mList = new ArrayList<>();
            for (int i = 0; i < JsCountryUtils.getLibraryMasterCountriesEnglish().size(); i++) {
                String name = JsCountryUtils.getLibraryMasterCountriesEnglish().get(i).getName().toLowerCase();
                String nameCode = JsCountryUtils.getLibraryMasterCountriesEnglish().get(i).getNameCode().toLowerCase();
                String phoneCode = JsCountryUtils.getLibraryMasterCountriesEnglish().get(i).getPhoneCode().toLowerCase();
                // Joining the fields lets a query match across field boundaries. For example, name
                // "india", name code "in" and phone code "91" give "indiain91", so the query "in9"
                // matches even though it spans two fields.
                String checkString = name + nameCode + phoneCode;
                if (checkString.contains(s))
                    mList.add(JsCountryUtils.getLibraryMasterCountriesEnglish().get(i));
            }
            return mList;
        }


        /**
         * Runs on the main thread, so it can touch views. An empty result shows the empty view
         * with the no_search_found message.
         */
        @Override
        protected void onPostExecute(ArrayList<JsCountryUtils.JsCCModal> modals) {
            super.onPostExecute(modals);
            setRecyclerView(modals);
            if (modals.size() > 0) {
                emptView.setVisibility(View.GONE);
            } else {
                emptView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same search as Filter, but over the fetched country list, matching name plus phone code
     * only.
     */
    class FilterCountry extends AsyncTask<Void, Void, ArrayList<CountryModal>> {

        CharSequence s;
        /**
         * The list captured when the server response arrived; the task only reads it.
         */
        ArrayList<CountryModal> mCountyList;

        public FilterCountry(CharSequence s, ArrayList<CountryModal> mCountyList) {
            this.s = s;
            this.mCountyList = mCountyList;
        }

        @Override
        protected void onPreExecute() {
            edSearchSearch.setCursorVisible(true);
        }

        @Override
        protected ArrayList<CountryModal> doInBackground(Void... voids) {
            s = s.toString().toLowerCase();
            ArrayList<CountryModal> mList = new ArrayList<>();
            for (int i = 0; i < mCountyList.size(); i++) {
                String name = mCountyList.get(i).getName().toLowerCase();
                String phoneCode = mCountyList.get(i).getPhonecode().toLowerCase();
                // Example: name "kenya" and phone code "254" give "kenya254", so both "ken" and
                // "254" match.
                String checkString = name + phoneCode;
                if (checkString.contains(s))
                    mList.add(mCountyList.get(i));
            }
            return mList;
        }


        @Override
        protected void onPostExecute(ArrayList<CountryModal> modals) {
            super.onPostExecute(modals);
            // Installs a new CountryAdapter over the filtered rows. The empty view is toggled as
            // in Filter.
            setRecyclerViewCountry(modals);
            if (modals.size() > 0) {
                emptView.setVisibility(View.GONE);
            } else {
                emptView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fetches the country list with a GET and no parameters. The progress bar is shown by
     * onNetowkisOn and hidden by onCallFinish.
     */
    private void apiCallCountyList(){
        String url = "https://learning-portal.example/ws/v6/api/countriesList";
        HashMap<String, String> params = new HashMap<>();
        new ServiceCall(this, url, params, ServiceCall.RequestMethod.GET, new ServiceCall.IRestApiListener() {
            @Override
            public void onResponseTrue(JSONArray jsonArray) throws JSONException {
                Type listtype = new TypeToken<ArrayList<CountryModal>>() {
                }.getType();
                // The list is read from the "blog_list" array of the first object in the response.
                // Gson maps each entry to CountryModal; the TypeToken keeps the generic element
                // type at runtime.
                ArrayList<CountryModal> mList = new Gson().fromJson(jsonArray.getJSONObject(0).getJSONArray("blog_list").toString(), listtype);
                setRecyclerViewCountry(mList);
                // The watcher is attached only here, so in country mode typing before the response
                // arrives filters nothing.
                edSearchSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.length() > 0) {
                            imgSearchCancel.setVisibility(View.VISIBLE);
                        } else {
                            imgSearchCancel.setVisibility(View.GONE);
                        }
                        new FilterCountry(s,mList).execute();
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }

            @Override
            public void onResponseFalse(JSONArray jsonArray) throws JSONException {
                // Shows the server's "response_msg" from the first object, and the list stays
                // empty. onError below does the same.
                showSnackbar(jsonArray.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onError(JSONArray jsonArray) throws JSONException {
                showSnackbar(jsonArray.getJSONObject(0).getString("response_msg"));
            }

            @Override
            public void onNoNetwork() {
                // No progress is shown in this case, since onNetowkisOn is not reached.
                showNoInternetMessage();
            }

            @Override
            public void onNetowkisOn() {
                pBarSearchActivity.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCallFinish() {
                pBarSearchActivity.setVisibility(View.GONE);
            }
        });
    }
}
