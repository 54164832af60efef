/*
 * Starts the app the way the launcher does and checks that the screen-flashlight activity comes
 * up. It must show its toast, set window and system brightness to maximum, hold an AdView, and
 * switch between a black background with the off button and a white one with the on button on each
 * click. It also checks that pause finishes the screen and restores the system brightness.
 */
package br.com.welvovio.lanterna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith( RobolectricTestRunner.class )
public class PrincipalTest
{
    @Test
    public void oLauncherAbreALanternaDeTelaQueAlternaBrancoEPreto() throws Exception
    {
        // Saved brightness is 100 so the restore on pause can be told apart from the 255 set on
        // opening.
        Settings.System.putInt( RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100 );
        // Going through the launch intent also checks that the manifest makes Principal the
        // launcher activity.
        ActivityController<? extends Activity> controle = Iniciar.abrirApp();
        Activity tela = controle.get();
        shadowOf( Looper.getMainLooper() ).idle();

        assertTrue( tela instanceof Principal );
        assertEquals( tela.getText( R.string.tela ), ShadowToast.getTextOfLatestToast() );
        // Window screenBrightness is a 0–1 scale, so 1.0 is full; the system setting uses 0–255.
        assertEquals( 1.0f, tela.getWindow().getAttributes().screenBrightness, 0f );
        assertEquals( 255, Settings.System.getInt( tela.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS ) );
        LinearLayout adMob = tela.findViewById( R.id.adMob );
        assertTrue( adMob.getChildAt( 0 ) instanceof AdView );

        ImageView botao = tela.findViewById( R.id.imagemBotao );
        assertAparencia( tela, Color.BLACK, R.drawable.botao_off );

        // Each click toggles the colors; the looper is idled so any posted updates run before the
        // check.
        botao.performClick();
        shadowOf( Looper.getMainLooper() ).idle();
        assertAparencia( tela, Color.WHITE, R.drawable.botao_on );

        botao.performClick();
        shadowOf( Looper.getMainLooper() ).idle();
        assertAparencia( tela, Color.BLACK, R.drawable.botao_off );

        // Pausing must finish the screen and put back the saved 100.
        controle.pause();
        assertTrue( tela.isFinishing() );
        assertEquals( 100, Settings.System.getInt( tela.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS ) );
    }

    private static void assertAparencia( Activity tela, int cor, int imagem )
    {
        View fundo = tela.findViewById( R.id.layoutScreenFlash );
        // The background must be a ColorDrawable, or this cast throws.
        assertEquals( cor, ( (ColorDrawable) fundo.getBackground() ).getColor() );
        ImageView botao = tela.findViewById( R.id.imagemBotao );
        assertEquals( imagem, shadowOf( botao.getDrawable() ).getCreatedFromResId() );
    }
}
