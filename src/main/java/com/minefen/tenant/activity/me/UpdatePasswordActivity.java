/*
 * Screen for changing the login password. initWidget builds three masked input fields and a save
 * button, and widgetClick sends a save tap to updatePassword. updatePassword checks that the two
 * new entries match. It then posts the stored phone number and persist code, with the old and new
 * passwords, through AsynHttpClient, and shows a progress dialog until a callback arrives. A
 * status of "1" closes the screen; any other status shows the server's message, and a request
 * failure shows a generic failure toast.
 */
package com.minefen.tenant.activity.me;

import android.app.ProgressDialog;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.model.ResponseData;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.utils.SharedPreferencesUtils;
import com.minefen.tenant.view.EditForClearView;
import com.minefen.tenant.view.ViewTitle;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
public class UpdatePasswordActivity extends BaseActivity {
    private ViewTitle titleVT;
    private EditForClearView nowPassordEFCV;// 旧密码
    private EditForClearView firstPassordEFCV;// 新密码
    private EditForClearView secondPassordEFCV;// 新密码
    private TextView saveTV;

    /**
     * The client and the parameter map are rebuilt on every save attempt; only the progress dialog
     * is kept between attempts.
     */
    private AsynHttpClient asynHttpClient;
    private Map<String, String> requestParams;
    private ProgressDialog dialog;

    /**
     * Nothing is fetched before the form is shown; every request value comes from user input or
     * from SharedPreferencesUtils at save time.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initWidget() {
        // The layout must be set before the findViewById calls below, otherwise each lookup
        // returns null.
        setContentView(R.layout.activity_update_password);
        titleVT = (ViewTitle) findViewById(R.id.update_password_title);
        nowPassordEFCV = (EditForClearView) findViewById(R.id.update_password_now);
        firstPassordEFCV = (EditForClearView) findViewById(R.id.update_password_first);
        secondPassordEFCV = (EditForClearView) findViewById(R.id.update_password_second);
        saveTV = (TextView) findViewById(R.id.update_password_save);
        nowPassordEFCV.setHint("旧密码");
        firstPassordEFCV.setHint("新密码");
        secondPassordEFCV.setHint("确认密码");
        titleVT.setTitleText("修改登录密码");
        titleVT.setTitleLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The activity itself is the save button's listener, and widgetClick dispatches the tap by
        // view id.
        saveTV.setOnClickListener(this);
        // Combining the text class with the password variation masks the typed characters; all
        // three fields get the same style.
        nowPassordEFCV.setInputStyle(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        firstPassordEFCV.setInputStyle(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        secondPassordEFCV.setInputStyle(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    protected void widgetClick(View v) {
        // Only the save button id is handled; any other id falls through the switch with no
        // effect.
        switch (v.getId()) {
            // 保存
            case R.id.update_password_save:
                updatePassword();
                break;
        }
    }

    // 判断是否修改
    private void updatePassword() {
        String oldPassword = nowPassordEFCV.getText();
        String newPassword = firstPassordEFCV.getText();
        String newPassword2 = secondPassordEFCV.getText();
        // 判断密码是否可用
        if (!newPassword.equals(newPassword2)) {
            // Reached when the two new entries differ, for example "abc1" and "abc2". No request
            // is sent and no dialog is shown, so the user can correct the fields and tap save
            // again.
            Toast.makeText(UpdatePasswordActivity.this, "两次密码不一致", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog is created on the first valid save and reused on later attempts in the
            // same activity.
            if (dialog == null) {
                dialog = new ProgressDialog(UpdatePasswordActivity.this);
                dialog.setMessage("正拼命保存...");
            }
            dialog.show();
            asynHttpClient = new AsynHttpClient();
            requestParams = new HashMap<String, String>();
            // The stored phone number and persist code go with every password change request, next
            // to the old and new passwords.
            requestParams.put("phone_number", SharedPreferencesUtils.getUserPhoneNumber());
            requestParams.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
            requestParams.put("old_password", oldPassword);
            requestParams.put("new_password", newPassword);
            // doPost returns at once and the result comes back through one of the two callbacks
            // below; the dialog stays up until then.
            asynHttpClient.doPost("https://www.tenant-service.example/v11/myself/password", requestParams,
                    new AsynHttpClient.onResponseRequest() {

                        @Override
                        public void successed(String resuccessedMessage) {
                            // Dismissing before parsing closes the dialog whatever status the
                            // response carries.
                            dialog.dismiss();
                            ResponseData responseData = JSONObject.parseObject(
                                    resuccessedMessage, ResponseData.class);
                            // "1" is treated as success: confirm and close the screen. Any other
                            // status keeps the form open and shows the server-supplied message.
                            if (responseData.getStatus().equals("1")) {
                                Toast.makeText(UpdatePasswordActivity.this, "修改成功", Toast.LENGTH_SHORT)
                                        .show();
                                finish();
                            } else {
                                Toast.makeText(UpdatePasswordActivity.this,
                                        responseData.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void failed(String failedMessage) {
                            // The network failure path also dismisses the dialog, so the user is
                            // not left blocked, and shows a fixed failure text.
                            dialog.dismiss();
                            Toast.makeText(UpdatePasswordActivity.this, "修改失败", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    });
        }
    }
}
