/*
 * Covers placing a plug in a room by scanning its serial from a QR code. AllocDeviceActivity
 * explains the scan, asks for the camera permission and starts ScanQrCodeActivity for a result.
 * The test then starts the camera by firing the surface callbacks by hand and checks the torch
 * toggle against the camera's flash mode. It feeds a generated NV21 frame showing the serial as a
 * QR code into the preview callback. The decoded serial is passed back, confirmed in an alert, and
 * the plug's scene and room are read back from the server. nv21QrFrame builds the frame from the
 * camera's preview size.
 */
package wiki.qdc.smarthome.ui.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Spinner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.zxing.CaptureActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.StandInTestBase;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.remote.vo.DeviceVO;
import wiki.qdc.smarthome.ui.device.add.AllocDeviceActivity;
import wiki.qdc.smarthome.ui.main.MainActivity;
import wiki.qdc.smarthome.ui.net.AddPlugTest;

/**
 * Placing a plug whose serial is read from its QR code by the camera.
 */
@SuppressWarnings("deprecation")
public class ScanQrCodeTest extends StandInTestBase {

    @Test
    public void scannedSerialIsConfirmedAndPlaced() throws Exception {
        signedInUser();
        // The scene and room are created first so that the allocation screen has something to
        // list; their indexes are kept for the server check at the end.
        int livingRoom = addScene("客厅", null);
        int sofa = addRoom(livingRoom, "沙发角", null);
        AllocDeviceActivity alloc = Robolectric.buildActivity(AllocDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllocDeviceActivity.class)).setup().get();
        Spinner scenes = alloc.findViewById(R.id.spn_alloc_device_scene);
        Spinner rooms = alloc.findViewById(R.id.spn_alloc_device_room);
        // Once two scenes are listed, position 1 is chosen, and the final check that the plug's
        // scene index equals livingRoom confirms that it is the new scene.
        waitUntil("the scenes", () -> scenes.getCount() == 2);
        scenes.setSelection(1);
        waitUntil("the living room's rooms", () -> rooms.getCount() == 1);

        alloc.findViewById(R.id.btn_alloc_device_confirm).performClick();
        // Two alerts come in order: first the explanation of the scan, then the request for the
        // camera permission.
        AddPlugTest.click(AddPlugTest.waitForAlert("点击确定，将打开摄像机。请您扫描设备上的二维码，作为分配设备使用。", 1000),
                DialogInterface.BUTTON_POSITIVE);
        AddPlugTest.click(AddPlugTest.waitForAlert("扫描二维码需要摄像头权限，请允许", 1000), DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(alloc).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission is granted on the shadow application and onRequestPermissionsResult is
        // called with the request's own code and permissions, as the system would answer.
        alloc.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult toScan = shadowOf(alloc).getNextStartedActivityForResult();
        assertEquals(ScanQrCodeActivity.class.getName(), toScan.intent.getComponent().getClassName());

        ScanQrCodeActivity scan = Robolectric.buildActivity(ScanQrCodeActivity.class, toScan.intent).setup().get();
        SurfaceView surface = scan.findViewById(R.id.surfaceView);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // The callbacks are copied before the loop so that a callback that changes the holder's
        // list does not break the iteration; calling surfaceCreated is what makes the scan screen
        // open the camera.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // The camera is read from CaptureActivity's private mCamera field by reflection, so
        // renaming that field in the library breaks this test.
        Field cameraField = CaptureActivity.class.getDeclaredField("mCamera");
        cameraField.setAccessible(true);
        Camera camera = (Camera) cameraField.get(scan);
        assertTrue(shadowOf(camera).isPreviewing());

        View torch = scan.findViewById(R.id.ivTorch);
        torch.performClick();
        assertTrue(torch.isSelected());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        torch.performClick();
        assertFalse(torch.isSelected());
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

        // nanoTime makes the serial unique, so the server lookup at the end finds only this plug.
        String serial = "PLUG-QR-" + System.nanoTime();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame is built at the camera's own preview size so that its byte length matches what
        // the preview decoding reads.
        shadowOf(camera).invokePreviewCallback(nv21QrFrame(serial, size.width, size.height));
        waitUntil("the decoded code", scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals(serial, result.getStringExtra("SCAN_RESULT"));

        // The same intent that started the scan is passed back, so the result is matched to that
        // request.
        shadowOf(alloc).receiveResult(toScan.intent, Activity.RESULT_OK, result);
        AddPlugTest.click(AddPlugTest.waitForAlert("您要配置的设备码是：" + serial + "。确认吗？", 1000),
                DialogInterface.BUTTON_POSITIVE);
        waitUntil("the main screen", alloc::isFinishing);
        assertEquals("分配成功！", ShadowToast.getTextOfLatestToast());
        AddPlugTest.nextStarted(alloc, MainActivity.class);
        DeviceVO plug = RetrofitManager.getAreaService().getPlugInfoBySn(serial).blockingFirst().data;
        assertEquals(livingRoom, plug.getSenceIdx());
        assertEquals(sofa, plug.getRoomIdx());
    }

    /** A camera preview frame (NV21: luminance, then half-size chroma) showing the text as a QR code. */
    private static byte[] nv21QrFrame(String text, int width, int height) throws Exception {
        // The code is drawn square at three quarters of the height; a 640x480 preview gives a
        // 360x360 code request.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height * 3 / 4, height * 3 / 4);
        // NV21 holds width*height luminance bytes followed by half as many interleaved chroma
        // bytes; for 640x480 that is 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, 0, width * height, (byte) 0xff);
        // Chroma 0x80 is neutral, so the frame stays grey and only the white luminance background
        // matters.
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        // The code is centred; at 640x480 with a 360-pixel code, left is 140 and top is 60.
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Dark modules set luminance to 0 on the white background, giving the decoder
                    // full contrast.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
