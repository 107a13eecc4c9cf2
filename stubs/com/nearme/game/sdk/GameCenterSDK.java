/*
 * Stand-in for the game-center SDK (a sign-in service, not rebuilt): a local service with no
 * network. Its own state decides each answer: init keeps the app secret and context, doLogin signs
 * the player in and issues a token and ssoid, and the verified age stays unknown (1012) until a
 * test sets it. Answers come on the main thread, as the service's do.
 */
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;
import java.util.UUID;

public class GameCenterSDK {
    /** The action of the game center's page that jumpLeisureSubject starts. */
    public static final String ACTION_LEISURE_SUBJECT = "com.nearme.game.sdk.action.LEISURE_SUBJECT";
    private static final int CODE_NOT_INITIALISED = 1001;
    private static final int CODE_NOT_SIGNED_IN = 1002;
    private static final int CODE_BAD_TOKEN = 1003;

    private static GameCenterSDK sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String appSecret;
    private Context context;
    private String token;
    private String ssoid;
    private Integer verifiedAge;
    private int unverifiedCode = 1012;

    public static void init(String appSecret, Context context) {
        GameCenterSDK sdk = getInstance();
        sdk.appSecret = appSecret;
        sdk.context = context;
    }

    public static synchronized GameCenterSDK getInstance() {
        if (sInstance == null) {
            sInstance = new GameCenterSDK();
        }
        return sInstance;
    }

    /** Test hook: the player's verified age, or null with the code that doGetVerifiedInfo fails with. */
    public void setVerifiedInfo(Integer age, int unverifiedCode) {
        this.verifiedAge = age;
        this.unverifiedCode = unverifiedCode;
    }

    public void doLogin(Context activity, ApiCallback callback) {
        if (appSecret == null || appSecret.isEmpty()) {
            failure(callback, "game center not initialised with an app secret", CODE_NOT_INITIALISED);
            return;
        }
        token = UUID.randomUUID().toString();
        ssoid = String.valueOf(100000000 + new Random().nextInt(900000000));
        success(callback, "login success, ssoid=" + ssoid);
    }

    public void doGetTokenAndSsoid(ApiCallback callback) {
        if (token == null) {
            failure(callback, "not signed in", CODE_NOT_SIGNED_IN);
            return;
        }
        success(callback, json("token", token, "ssoid", ssoid));
    }

    public void doGetUserInfo(ReqUserInfoParam param, ApiCallback callback) {
        if (token == null || !token.equals(param.getToken()) || !ssoid.equals(param.getSsoid())) {
            failure(callback, "token or ssoid not issued by the game center", CODE_BAD_TOKEN);
            return;
        }
        success(callback, json("ssoid", ssoid, "userName", "player" + ssoid));
    }

    public void doReportUserGameInfoData(ReportUserGameInfoParam param, ApiCallback callback) {
        if (token == null) {
            failure(callback, "not signed in", CODE_NOT_SIGNED_IN);
            return;
        }
        success(callback, "role " + param.getRoleName() + " reported");
    }

    public void doGetVerifiedInfo(ApiCallback callback) {
        if (verifiedAge == null) {
            failure(callback, "real name not verified", unverifiedCode);
            return;
        }
        success(callback, String.valueOf(verifiedAge));
    }

    public void jumpLeisureSubject() {
        if (context == null) {
            return; // not initialised: no game center to open
        }
        Intent intent = new Intent(ACTION_LEISURE_SUBJECT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The stand-in has no exit dialog of its own: the player's exit goes straight on. */
    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }

    private static String json(String key1, String value1, String key2, String value2) {
        try {
            return new JSONObject().put(key1, value1).put(key2, value2).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void success(ApiCallback callback, String resultMsg) {
        mainHandler.post(() -> callback.onSuccess(resultMsg));
    }

    private void failure(ApiCallback callback, String resultMsg, int resultCode) {
        mainHandler.post(() -> callback.onFailure(resultMsg, resultCode));
    }
}
