package br.com.welvovio.lanterna;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.List;

/**
 * Flashlight that uses the camera flash in FLASH_MODE_TORCH. It falls back to the screen
 * flashlight in Principal when there is no camera or no flash.
 */
public class Led extends Activity
{
    /**
     * 0 means off and 1 means on. turnLightOff does nothing unless this is 1.
     */
    private int estadoBotao = 0; //Inicado com o valor do boto off
    private ImageView botaoLuz;
    private int brilhoSistema = -1; //Brilho do aparelho antes de abrir, -1 se nao foi alterado

    private boolean previewOn; // false
    private Camera mCamera = null;

    private static final String WAKE_LOCK_TAG = "TORCH_WAKE_LOCK";
    private PowerManager.WakeLock wakeLock; //Para evitar o aparelho de nao se desligar.

    /*******************************************************************************************
     * Inicio da Implementao do AdMob
     **************************************************************************************/
    private static final String ADMOB_AD_UNIT_ID = "YOUR_ADMOB_PUBLISHER_ID";

    private AdView adView;

    /************************************************************************************
     * Fim Implementao AdMob
     **************************************************************************************/

    private void getCamera()
    {
        // The camera is opened at most once. If open fails, mCamera stays null and ledOk then
        // reports nocam.
        if ( mCamera == null )
        {
            try
            {
                mCamera = Camera.open();
            }
            //O aparelho n tem mais c&acirc;mera ou est&aacute; ocupado (AVD)
            catch ( RuntimeException e )
            {
                // Chamando Toast
                fraseTela( getText( R.string.cameraproblema ) );
            }
        }
    }

    /*******************************************************************************************
     * Inicio da Implementao do AdMob
     **************************************************************************************/
    private void adMob()
    {

        // Criar AdView:
        adView = new AdView( this, AdSize.BANNER, ADMOB_AD_UNIT_ID );

        // Adicionar o AdView em um LinearLayout:
        LinearLayout layout = findViewById( R.id.adMob );
        // The layout must contain a LinearLayout with id adMob, or this lookup or addView fails.
        layout.addView( adView );

        //Iniciar fazendo uma oreq de Ad
        adView.loadAd( new AdRequest() );

    }

    /************************************************************************************
     * Fim Implementao AdMob
     **************************************************************************************/

    @Override
    public void onCreate( Bundle b )
    {
        super.onCreate( b );
        setContentView( R.layout.layout_principal ); //Sua Lanterna

        adMob(); //Implementando o AdMob
        /*
         * ID para a imagem que est&acirc; dentro de botaoLuz, este ID est&aacute; no layout
         * principal
         */
        botaoLuz = findViewById( R.id.imagemBotao );
        /* Valor do p&icirc;xel, varia de 0.0 (0%) a 1.0 (100%) */
        alterarBrilho( WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL ); //Alterar o brilho da tela do aparlho para mximo
    }

    /**
     * Toggles the light. The view passed in must be an ImageView. turnLightOff runs before
     * estadoBotao drops to 0, because it checks for 1.
     */
    public void lampada( View v )
    {
        /* Instanciando o objeto v para a ImageView, para o compilador identificar e ativar */
        botaoLuz = (ImageView) v;
        /* Se for igual a 0, ligar */

        //Ligar
        if ( estadoBotao == 0 )
        {
            /* Alterando a imagem */
            botaoLuz.setImageResource( R.drawable.botao_on );
            /* Ligar a celula(Lampada) */
            turnLightOn();
            /* Marcar como j&aacute; foi ativado */
            estadoBotao = 1;
        }
        //Desligar
        else
        {
            /* Alterar o bot&atilde;o */
            botaoLuz.setImageResource( R.drawable.botao_off );
            /* Desligar */
            turnLightOff();
            /* Marcar como j&aacute; est&aacute; desativado */
            estadoBotao = 0;
        }
    }

    private void enviarParaScreen()
    {
        //Enviar para tela flashlight...
        Intent intent = new Intent( getApplicationContext(), Principal.class );
        startActivity( intent );
    }

    /**
     * Returns true only when the camera is open, its parameters are not null and it lists flash
     * modes. Null parameters fail with no toast.
     */
    private boolean ledOk()
    {
        boolean retorno = true;

        if ( mCamera == null )
        {
            fraseTela( getText( R.string.nocam ) );
            retorno = false;
        }
        else
        {
            Camera.Parameters parameters = mCamera.getParameters();
            if ( parameters == null )
            {
                retorno = false;
            }
            else
            {
                List<String> flashModes = parameters.getSupportedFlashModes();
                // Check if camera flash exists
                if ( flashModes == null )
                {
                    // Use the screen as a flashlight (next best thing)
                    fraseTela( getText( R.string.noled ) );
                    retorno = false;
                }
            } //Parmetros da camera nao nulos
        } //Camera nao null
        return retorno;
    }

    private void turnLightOn()
    {
        /* Avisar sobre este flash tem problemas !!! */
        if ( ledOk() == false )
        {
            //Mandar para o flash pela tela (onde foi feito um Tela piscando...)
            enviarParaScreen();
            estadoBotao = 0;
        } //Se o led existe ok entao...
        else
        {
            //Agora fazer o trabalho dentro
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            String flashMode = parameters.getFlashMode();
            // When the flash is already in torch mode, nothing is changed and no second wake lock
            // acquire happens.
            if ( Camera.Parameters.FLASH_MODE_TORCH.equals( flashMode ) == false )
            {
                // Turn on the flash
                if ( flashModes.contains( Camera.Parameters.FLASH_MODE_TORCH ) )
                {
                    parameters.setFlashMode( Camera.Parameters.FLASH_MODE_TORCH );
                    mCamera.setParameters( parameters );
                    // Each acquire here is paired with the release in turnLightOff. The lock is
                    // reference counted by default, so an extra acquire needs an extra release.
                    startWakeLock();
                }
                else
                {
                    fraseTela( getText( R.string.nosuport ) ); //Flash nao suportado
                    // Use the screen as a flashlight (next best thing)
                    enviarParaScreen();
                }
            }

        }
    }

    private void fraseTela( CharSequence frase )
    {
        // Chamando Toast
        Toast.makeText( this, frase, Toast.LENGTH_LONG ).show();
    }

    private void turnLightOff()
    {

        // Skipped when the camera was already released or the button is off.
        if ( (estadoBotao == 1) && (mCamera != null) ) //estado TORCH
        {
            Camera.Parameters parameters = mCamera.getParameters();
            if ( parameters == null )
            {
                return;
            }

            List<String> flashModes = parameters.getSupportedFlashModes();
            // Check if camera flash exists
            if ( flashModes != null )
            {
                // Turn off the flash
                String flashMode = parameters.getFlashMode();
                if ( !Camera.Parameters.FLASH_MODE_OFF.equals( flashMode ) )
                {
                    if ( flashModes.contains( Camera.Parameters.FLASH_MODE_OFF ) )
                    {
                        parameters.setFlashMode( Camera.Parameters.FLASH_MODE_OFF );
                        mCamera.setParameters( parameters );
                        stopWakeLock();
                    }
                    else
                    {
                        fraseTela( getText( R.string.nosuport ) ); //Flash nao suportado
                    }
                }
            } //Modos de flash nao nulos
        } //estadoBotao e Camera nao nula
    }

    private void startPreview()
    {
        // Guard so repeated calls never start the preview twice.
        if ( previewOn || (mCamera == null) )
        {
            return;
        }
        mCamera.startPreview();
        previewOn = true;
    }

    private void stopPreview()
    {
        if ( !previewOn || (mCamera == null) )
        {
            return;
        }
        mCamera.stopPreview(); //Nao deixar o background com cores
        previewOn = false;
    }

    private void startWakeLock()
    {
        // Created once and reused on later calls.
        if ( wakeLock == null )
        {
            PowerManager pm = (PowerManager) getSystemService( Context.POWER_SERVICE );
            // A partial lock keeps the CPU running but lets the screen turn off.
            wakeLock = pm.newWakeLock( PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG );
        }
        wakeLock.acquire();
        fraseTela( getText( R.string.podenao ) );
    }

    private void stopWakeLock()
    {
        if ( wakeLock != null )
        {
            wakeLock.release();
        }
    }

    // flashlight
    @Override
    public void onStart()
    {
        super.onStart();

        // The camera must be opened before startPreview and ledOk, or both see null and the user
        // is sent to the screen flashlight.
        getCamera();

        startPreview();

        /* Avisar sobre este flash tem problemas !!! */
        if ( ledOk() == false )
        {
            // Use the screen as a flashlight (next best thing)
            enviarParaScreen();
        }
        else
        {
            fraseTela( getText( R.string.led ) ); //Dica importante
        }
    }

    private void alterarBrilho( float valor )
    {
        // Writing the system brightness, 255 being the top of its 0–255 range, needs the
        // WRITE_SETTINGS permission; onPause puts the old value back. The window value then
        // overrides brightness for this window only.
        try
        {
            int anterior = Settings.System.getInt( getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1 );
            Settings.System.putInt( getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255 );
            brilhoSistema = anterior; //Devolvido em onPause
        }
        catch ( SecurityException e )
        {
            //Sem a permissao concedida (Android 6 ou mais) fica so o brilho desta janela
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = valor;
        getWindow().setAttributes( lp );
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        super.onCreateOptionsMenu( menu );

        br.com.welvovio.lanterna.util.Menu.criandoMenu( menu, null, null, this );

        return true;
    }

    @Override
    public boolean onMenuItemSelected( int featureId, MenuItem item )
    {
        return br.com.welvovio.lanterna.util.Menu.acoesMenu( item, this );
    }

    ///////////////////////////////////////////////////////////////////////////
    //Desligar a lilminagem do proprio programa, pois fica no fundo!
    @Override
    protected void onPause()
    {
        super.onPause();
        // The torch and wake lock are switched off before finish, so leaving the screen always
        // turns the light off.
        turnLightOff();
        if ( brilhoSistema >= 0 ) //Devolver o brilho do aparelho
        {
            Settings.System.putInt( getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brilhoSistema );
        }
        finish();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // onPause always finishes the activity, so each resume starts with the button shown as
        // off. botaoLuz is set in onCreate, which runs first.
        estadoBotao = 0;
        botaoLuz.setImageResource( R.drawable.botao_off );
    }

    @Override
    public void onStop()
    {
        super.onStop();

        // Over and out.
        if ( mCamera != null )
        {
            // The preview is stopped before release. mCamera is set to null so onDestroy does not
            // release it a second time.
            stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Turn off the LED in an orderly fashion.
        if ( mCamera != null )
        {
            // Reached only when onStop did not already release the camera.
            turnLightOff();
            stopPreview();
            mCamera.release();
        }
    }
}
