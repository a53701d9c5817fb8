/*
 * Receives the WeChat login callback. onCreate hands the launching Intent to the shared IWXAPI,
 * with this activity as the event handler, and the SDK then calls onResp. A non-empty
 * authorization code is sent to the Unity object OtherHttpClient's getToken method, and the
 * activity closes.
 */
package com.jalvato.slither.game.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalvato.slither.game.AppApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.unity3d.player.UnityPlayer;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * onCreate(回调)，把微信传来的 Intent 交给 IWXAPI 处理
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppApplication.wxApi().handleIntent(getIntent(), this);
    }

    /**
     * 微信请求回调
     * @param base
     */
    @Override
    public void onReq(BaseReq base) {

    }

    /**
     * 微信请求返回数据
     * @param baseResp
     */
    @Override
    public void onResp(BaseResp baseResp) {
        System.out.println("啦啦啦啦");
        String codeData = ((SendAuth.Resp) baseResp).code;
        // Logs only whether a code arrived, printing *** in place of the code itself.
        System.out.println("hhhhh>>>" + (TextUtils.isEmpty(codeData) ? "" : "***"));
        if (!TextUtils.isEmpty(codeData)) {
            //接收成功后把授权码传给 Unity
            UnityPlayer.UnitySendMessage("OtherHttpClient", "getToken",codeData);
        }
        // Finishes even when the code is empty, so this activity does not stay open after the
        // callback.
        finish();
    }
}
