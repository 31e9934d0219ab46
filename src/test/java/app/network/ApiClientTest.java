package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.blankj.utilcode.util.SPUtils;
import com.velvador.qlccar.bean.AppUpdate;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.mine.UserInfo;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

import server.StubServer;

/** ApiClient against the stub server on loopback: sign-in by code, the token check, versions. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private static final String TEL = "13912345678";

    private String url;
    private ApiService api;

    @Before
    public void startServer() throws Exception {
        url = "http://127.0.0.1:" + StubServer.start(0) + "/";
        System.setProperty(ApiClient.API_URL_PROPERTY, url);
        System.setProperty(ApiClient.OIL_URL_PROPERTY, url);
        System.setProperty(ApiClient.VERSION_URL_PROPERTY, url);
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
        String code = StubServer.state().codes.get(TEL);

        BaseObjectBean wrong = api.login(TEL, code.equals("000000") ? "111111" : "000000").blockingFirst();
        assertFalse(wrong.isSuccess());
        assertEquals("验证码错误", wrong.getMsg());

        BaseObjectBean login = api.login(TEL, code).blockingFirst();
        assertTrue(login.isSuccess());
        SPUtils.getInstance().put("token", (String) login.getResult());

        BaseObjectBean<UserInfo> user = api.getUserInfo().blockingFirst();
        assertEquals(200, user.getStatus());
        assertEquals(TEL, user.getResult().getPhone());
    }

    @Test
    public void callWithoutTokenGets403() {
        try {
            api.getUserInfo().blockingFirst();
            fail("expected HTTP 403");
        } catch (HttpException e) {
            assertEquals(403, e.code());
        }
    }

    @Test
    public void versionCheckReportsTheNewestVersion() throws Exception {
        // the back office publishes version 5
        new OkHttpClient().newCall(new Request.Builder().url(url + "admin/Version/Set")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"ver\":5}")).build())
                .execute().close();
        AppUpdate update = api.getAppUpdate("1", "1").blockingFirst().getResult();
        assertEquals("5", update.getVer());
        assertTrue(update.getIsNeedUpdate());
        assertFalse(api.getAppUpdate("5", "1").blockingFirst().getResult().getIsNeedUpdate());
    }
}
