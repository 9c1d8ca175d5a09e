package com.zenterix.vico;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.netease.nimlib.sdk.LocalImService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import api.client.ApiClient2;
import api.client.ApiConfig;
import app.settings.AppConstants;
import app.settings.PositionHolder;
import server.BackendServer;

/**
 * Runs a test against the backend stand-in on the port that baseUrl names (or on -Dbackend.port, so
 * that two test runs can share a machine), with the media permissions that the app asks for at
 * start granted.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer server;

    @Before
    public void startBackend() throws IOException {
        int port = Integer.getInteger("backend.port", 8050);
        server = BackendServer.start(port);
        if (port != 8050) {
            ApiConfig.setBaseUrl(server.url());
        }
        System.setProperty("qiniu.upload.url", server.url() + "files/");
        // What SplashActivity sets before any other screen opens.
        PositionHolder.getInstance().setPosition(1);
        ApiClient2.channel = AppConstants.appChannel;
        // each test's backend numbers its users afresh, so the IM history an earlier test left goes
        for (RecentContact contact : LocalImService.get().queryRecentContactsBlock()) {
            for (IMMessage message : LocalImService.get().getMessages(contact.getContactId())) {
                LocalImService.get().deleteChattingHistory(message);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stopBackend() {
        server.stop();
    }
}
