/*
 * Reads a user name and password, posts them as the login form, and on success stores the returned
 * token with LoginUtil and closes. Once the token is stored, LoginUtil.isLogin reports the user as
 * logged in.
 */
package com.dorneza.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1209583.R;
import com.dorneza.shoppingguide.network.ApiClient;
import com.dorneza.shoppingguide.util.helper.LoginUtil;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：用户名 + 密码，成功后保存登录状态并返回
 */
public class UserLoginActivity extends Activity implements View.OnClickListener {

    private EditText editName, editPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        editName = (EditText) findViewById(R.id.login_name);
        editPassword = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.login_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The name is trimmed, but the password is sent exactly as typed, so any spaces in it
        // count.
        String name = editName.getText().toString().trim();
        String password = editPassword.getText().toString();
        // If either field is empty, a toast shows and no request is sent.
        if (name.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> form = new HashMap<>();
        form.put("name", name);
        form.put("password", password);
        ApiClient.post(this, "login", form, new ApiClient.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                // The reply's token string becomes the stored login, and finish() returns to the
                // previous screen.
                LoginUtil.save(UserLoginActivity.this, data.getAsJsonObject().get("token").getAsString());
                finish();
            }

            @Override
            public void onError(String msg) {
                // On error the screen stays open with the input kept.
                Toast.makeText(UserLoginActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
