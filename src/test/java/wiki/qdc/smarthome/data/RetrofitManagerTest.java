package wiki.qdc.smarthome.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import wiki.qdc.smarthome.StandInTestBase;
import wiki.qdc.smarthome.data.local.entity.User;
import wiki.qdc.smarthome.data.remote.UserService;
import wiki.qdc.smarthome.data.remote.param.LoginParam;

public class RetrofitManagerTest extends StandInTestBase {

    @Test
    public void tokenHeaderAndFailureLog() {
        User user = signedInUser();
        UserService service = RetrofitManager.getUserService();
        String uuid = "" + user.getUuid();
        // The stored login's token goes with each request; answers with code 0 are not logged.
        assertEquals(Integer.valueOf(0), service.getUserInfo(uuid).blockingFirst().code);
        assertTrue(ShadowLog.getLogsForTag("NET").isEmpty());

        // A refused call is logged once, with its request and answer but without the token.
        assertEquals(Integer.valueOf(1), service.login(new LoginParam(user.mobile, "wrong1")).blockingFirst().code);
        // Exactly one entry, because the request and the reply are logged in a single message.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("NET");
        assertEquals(1, logs.size());
        String log = logs.get(0).msg;
        assertEquals(Log.ERROR, logs.get(0).type);
        // 18080 is the port CloudServer listens on; this check moves with that port.
        assertTrue(log, log.contains("POST http://127.0.0.1:18080/app/login"));
        assertTrue(log, log.contains("\"password\":\"wrong1\""));
        assertTrue(log, log.contains("<--- END 200 OK"));
        assertTrue(log, log.contains("手机号或密码错误"));
        // The token must never appear, even though the request carried it.
        assertFalse(log, log.contains(user.getToken()));

        // Without a stored login no token is sent, and the server refuses.
        UserRepository.clearLoginUser();
        assertEquals(Integer.valueOf(401), service.getUserInfo(uuid).blockingFirst().code);
        // The second entry is the 401 reply, logged like any refused answer.
        assertEquals(2, ShadowLog.getLogsForTag("NET").size());
    }
}
