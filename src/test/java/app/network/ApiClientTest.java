/*
 * Runs ApiClient under Robolectric against StubServer on a loopback port chosen for each test.
 * Before each test, the server is started fresh, all three base-URL properties point at it and the
 * saved token is removed, so no test sees another's login. The server is stopped after each test.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.velvador.qlccar.bean.AppUpdate;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.UserInfo;

import java.net.InetAddress;
import java.net.ServerSocket;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * ApiClient against the server on loopback: the token it sends once signed in, and the version
 * check's own host.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private static final String TEL = "13912345678";

    private String url;
    private ApiService api;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets StubServer take a free port, and the port it returns goes into the URL.
        url = "http://127.0.0.1:" + StubServer.start(0) + "/";
        System.setProperty(ApiClient.API_URL_PROPERTY, url);
        System.setProperty(ApiClient.OIL_URL_PROPERTY, url);
        System.setProperty(ApiClient.VERSION_URL_PROPERTY, url);
        // With no token saved, the client starts signed out.
        SPUtils.getInstance().remove("token");
        api = ApiClient.getInstance().getApi();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void logsInWithTheCodeThatWasSent() {
        assertTrue(api.sendCode(TEL).blockingFirst().isSuccess());
        // The stub keeps each code it sent by phone number, so the test reads the code back from
        // there.
        String code = StubServer.state().codes.get(TEL);

        BaseObjectBean login = api.login(TEL, code).blockingFirst();
        assertTrue(login.isSuccess());
        // Saving the token is what signs in the next call; getUserInfo then answers 200 with this
        // phone number.
        SPUtils.getInstance().put("token", (String) login.getResult());

        BaseObjectBean<UserInfo> user = api.getUserInfo().blockingFirst();
        assertEquals(200, user.getStatus());
        assertEquals(TEL, user.getResult().getPhone());
    }

    @Test
    public void versionCheckGoesToTheVersionHost() throws Exception {
        // the back office publishes version 5
        new OkHttpClient().newCall(new Request.Builder().url(url + "admin/Version/Set")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"ver\":5}")).build())
                .execute().close();
        // The API's host is a port where nothing answers: only the version host has the server.
        int closedPort;
        // Binding port 0 and then closing the socket leaves a port that was just free and now has
        // no listener, so calls to it fail to connect.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // Only the API URL moves to the dead port; the version URL still points at the stub, so a
        // version of "5" shows that getAppUpdate used the version host.
        System.setProperty(ApiClient.API_URL_PROPERTY, "http://127.0.0.1:" + closedPort + "/");
        AppUpdate update = ApiClient.getInstance().getApi().getAppUpdate("1", "1").blockingFirst().getResult();
        assertEquals("5", update.getVer());
    }
}
