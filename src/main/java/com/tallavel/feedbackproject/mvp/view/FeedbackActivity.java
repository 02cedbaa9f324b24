/*
 * Feedback screen in an MVP setup: the activity is the MainView, and its MainPresenter is created
 * lazily by a factory. onCreate inflates the layout, routes clicks on the back, submit, QQ and
 * email views to the presenter's onClick together with the current text of both fields, then
 * attaches itself and calls initData. onDestroy detaches it. The presenter drives the screen back
 * through setData for theming, showDislog and then feedBackFail or feedbackSuccess around a
 * submission, and finishAcrivity to close.
 */
package com.tallavel.feedbackproject.mvp.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tallavel.feedbackproject.R;
import com.tallavel.feedbackproject.factory.CreatePresenter;
import com.tallavel.feedbackproject.factory.PresenterMvpFactory;
import com.tallavel.feedbackproject.factory.PresenterMvpFactoryIml;
import com.tallavel.feedbackproject.mvp.presenter.MainPresenter;
import com.tallavel.feedbackproject.proxy.PresenterProxyInterface;

/**
 * 意见反馈页
 */
@CreatePresenter(MainPresenter.class)
public class FeedbackActivity extends Activity implements MainView, PresenterProxyInterface<MainView, MainPresenter> {
    /**
     * Built from getClass(), the runtime class, when the object is constructed, before onCreate
     * runs. setPresenterFactory only matters until getPresenter first runs, because the presenter
     * is then cached.
     */
    private PresenterMvpFactory<MainView, MainPresenter> presenterFactory = PresenterMvpFactoryIml.createFactory(getClass());
    private MainPresenter presenter;
    /**
     * Stays null until showDislog runs, which is why dismissDialog checks for null.
     */
    private ProgressDialog dialog;
    private EditText feedbackEt;
    private EditText contactEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        feedbackEt = (EditText) findViewById(R.id.feedback_et);
        contactEt = (EditText) findViewById(R.id.contact_et);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both texts are read at click time, so the presenter sees what is typed now. All
                // four views share this listener, so the presenter must tell them apart by id.
                getPresenter().onClick(v, feedbackEt.getText().toString(), contactEt.getText().toString());
            }
        };
        // Each of these ids must exist in activity_feedback; otherwise findViewById returns null
        // and setOnClickListener throws.
        for (int id : new int[]{R.id.back_iv, R.id.sumbit_bt, R.id.qq_ll, R.id.send_email}) {
            findViewById(id).setOnClickListener(listener);
        }
        // The view is attached before initData, so a view is already present if initData calls
        // back into it.
        getPresenter().onAttachMvpView(this);
        getPresenter().initData();
    }

    @Override
    protected void onDestroy() {
        // The view is detached before super.onDestroy; from this point the presenter's getView
        // returns null.
        getPresenter().onDetachMvpView();
        super.onDestroy();
    }

    @Override
    public void setPresenterFactory(PresenterMvpFactory<MainView, MainPresenter> presenterFactory) {
        this.presenterFactory = presenterFactory;
    }

    @Override
    public PresenterMvpFactory<MainView, MainPresenter> getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public MainPresenter getPresenter() {
        // The presenter is created on first use and reused for the life of the activity.
        if (presenter == null) {
            presenter = presenterFactory.createPresenter();
        }
        return presenter;
    }

    @Override
    public void setData(int backPic, int backGroundPic, int qqPic, int emailPic, int submitColor, int titleColor,
                        int remindTextColor, int submitTextColor, int qqemailTextColor, int contactUsTextColor) {
        // Every argument is used directly as a resource id. backGroundPic and submitColor go to
        // setBackgroundResource, while the text colours go through getResources().getColor, so
        // those must be colour resource ids. qqemailTextColor colours both the QQ and email
        // labels.
        findViewById(R.id.feedback_root).setBackgroundResource(backGroundPic);
        ((ImageView) findViewById(R.id.back_iv)).setImageResource(backPic);
        ((ImageView) findViewById(R.id.qq_iv)).setImageResource(qqPic);
        ((ImageView) findViewById(R.id.email_iv)).setImageResource(emailPic);
        Button submit = (Button) findViewById(R.id.sumbit_bt);
        submit.setBackgroundResource(submitColor);
        submit.setTextColor(getResources().getColor(submitTextColor));
        ((TextView) findViewById(R.id.title_tv)).setTextColor(getResources().getColor(titleColor));
        ((TextView) findViewById(R.id.remind_tv)).setTextColor(getResources().getColor(remindTextColor));
        ((TextView) findViewById(R.id.qq_tv)).setTextColor(getResources().getColor(qqemailTextColor));
        ((TextView) findViewById(R.id.email_tv)).setTextColor(getResources().getColor(qqemailTextColor));
        ((TextView) findViewById(R.id.contact_us_tv)).setTextColor(getResources().getColor(contactUsTextColor));
    }

    @Override
    public void feedBackFail(String error) {
        // The dialog is dismissed before the toast. dismissDialog tolerates a failure that arrives
        // without any dialog having been shown.
        dismissDialog();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDislog() {
        // The dialog has no title. It is kept so that feedBackFail and feedbackSuccess can dismiss
        // it.
        dialog = ProgressDialog.show(this, null, getString(R.string.submitting));
    }

    @Override
    public void feedbackSuccess() {
        dismissDialog();
        Toast.makeText(this, R.string.feedback_success, Toast.LENGTH_SHORT).show();
        // The toast is shown through the system, so it stays visible after the activity finishes.
        finish();
    }

    @Override
    public void finishAcrivity() {
        finish();
    }

    private void dismissDialog() {
        // isShowing prevents dismissing a dialog that is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
