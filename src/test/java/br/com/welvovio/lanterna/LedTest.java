/*
 * Tests the Led screen against Robolectric's shadow camera. A helper first sets the flash modes
 * that camera 0 reports, then Led is built with setup() so its start-up sees that state. Four
 * cases are covered: a flash with torch mode, a flash without it, no flash, and a camera that
 * fails to open. Apart from the torch case, each expects a toast and a jump to Principal, which
 * assertAbriuPrincipal checks.
 */
package br.com.welvovio.lanterna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith( RobolectricTestRunner.class )
public class LedTest
{
    /** A camera that another app holds: open fails as on a device. */
    @Implements( Camera.class )
    public static class CameraOcupada
    {
        @Implementation
        protected static Camera open()
        {
            throw new RuntimeException( "camera em uso" );
        }
    }

    /** Sets the flash modes of camera 0, which Led opens next; null leaves it with none. */
    private static void flash( String... modos )
    {
        // The tests rely on the shadow keeping these parameters between opens, because Led later
        // opens the same camera and reads them.
        Camera camera = Camera.open();
        Camera.Parameters parametros = camera.getParameters();
        if ( modos == null )
        {
            // With the modes key gone, the supported flash modes come back as null, which is the
            // no-flash case.
            parametros.remove( "flash-mode-values" );
        }
        else
        {
            shadowOf( parametros ).setSupportedFlashModes( modos );
            // Starting from OFF means a later TORCH reading can only come from Led.
            parametros.setFlashMode( Camera.Parameters.FLASH_MODE_OFF );
        }
        camera.setParameters( parametros );
        camera.release();
    }

    /**
     * Opens the camera afresh to read the mode Led last wrote.
     */
    private static String modoDoFlash()
    {
        Camera camera = Camera.open();
        String modo = camera.getParameters().getFlashMode();
        camera.release();
        return modo;
    }

    /**
     * The toast for aviso must be the latest one, and the next started activity must be Principal.
     */
    private static void assertAbriuPrincipal( Led led, int aviso )
    {
        assertEquals( led.getText( aviso ), ShadowToast.getTextOfLatestToast() );
        assertEquals( Principal.class.getName(),
                shadowOf( led ).getNextStartedActivity().getComponent().getClassName() );
    }

    @Test
    public void comModoTochaOToqueAcendeEApagaOLedESairApaga() throws Exception
    {
        flash( Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH );
        // Brightness is set to 100 so the test can see Led raise it to 255 while open and put 100
        // back on pause.
        Settings.System.putInt( RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100 );
        ActivityController<Led> controle = Robolectric.buildActivity( Led.class ).setup();
        Led led = controle.get();
        // Reads Led's private field mCamera by reflection, so renaming that field breaks this
        // test.
        Camera camera = ReflectionHelpers.getField( led, "mCamera" );
        assertTrue( shadowOf( camera ).isPreviewing() );
        assertEquals( led.getText( R.string.led ), ShadowToast.getTextOfLatestToast() );
        assertEquals( 255, Settings.System.getInt( led.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS ) );
        ImageView botao = led.findViewById( R.id.imagemBotao );

        // The first click turns on the torch, holds the wake lock, shows the podenao toast and
        // switches the button to the on image.
        botao.performClick();
        PowerManager.WakeLock trava = ShadowPowerManager.getLatestWakeLock();
        assertEquals( Camera.Parameters.FLASH_MODE_TORCH, modoDoFlash() );
        assertTrue( trava.isHeld() );
        assertEquals( led.getText( R.string.podenao ), ShadowToast.getTextOfLatestToast() );
        assertEquals( R.drawable.botao_on, shadowOf( botao.getDrawable() ).getCreatedFromResId() );

        botao.performClick();
        assertEquals( Camera.Parameters.FLASH_MODE_OFF, modoDoFlash() );
        assertFalse( trava.isHeld() );
        assertEquals( R.drawable.botao_off, shadowOf( botao.getDrawable() ).getCreatedFromResId() );

        // The third click turns the light back on, so pause is the step that must turn it off and
        // release the lock.
        botao.performClick();
        // On pause the torch goes off, the lock is released, the activity finishes and brightness
        // returns to 100; the camera is only checked as released after stop.
        controle.pause();
        assertEquals( Camera.Parameters.FLASH_MODE_OFF, modoDoFlash() );
        assertFalse( trava.isHeld() );
        assertTrue( led.isFinishing() );
        assertEquals( 100, Settings.System.getInt( led.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS ) );
        controle.stop();
        assertTrue( shadowOf( camera ).isReleased() );
    }

    @Test
    public void semModoTochaOToqueLevaATela()
    {
        flash( Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_OFF );
        Led led = Robolectric.buildActivity( Led.class ).setup().get();
        // Opening starts no other activity; only the click leads away.
        assertNull( shadowOf( led ).getNextStartedActivity() );

        led.findViewById( R.id.imagemBotao ).performClick();
        assertAbriuPrincipal( led, R.string.nosuport );
    }

    @Test
    public void semFlashAAberturaLevaATela()
    {
        // The cast makes varargs pass a null array, not an array holding one null.
        flash( (String []) null );
        assertAbriuPrincipal( Robolectric.buildActivity( Led.class ).setup().get(), R.string.noled );
    }

    @Test
    @Config( shadows = CameraOcupada.class )
    public void cameraQueNaoAbreAvisaELevaATela()
    {
        Led led = Robolectric.buildActivity( Led.class ).setup().get();
        // showedToast searches every toast, since the nocam toast shown afterwards becomes the
        // latest.
        assertTrue( ShadowToast.showedToast( led.getString( R.string.cameraproblema ) ) );
        assertAbriuPrincipal( led, R.string.nocam );
    }
}
