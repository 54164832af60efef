package br.com.welvovio.lanterna;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * Screen flashlight: switches the background of layoutScreenFlash between white and black.
 */
public class Principal extends Activity
{
    private int BRANCO = Color.WHITE;
    private int PRETO = Color.BLACK;

    private int estadoBotao = 0; //Inicado com o valor do boto off
    private ImageView botaoLuz;
    private int brilhoSistema = -1; //Brilho do aparelho antes de abrir, -1 se nao foi alterado

    private RelativeLayout layoutScreenFlash = null;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so color
     * changes run on the main thread.
     */
    private Handler handler = new Handler()
                            {
                                @Override
                                public void handleMessage( Message msg )
                                {
                                    Bundle b = msg.getData();
                                    String cor = b.getString( "valor" );
                                    // The color travels as a decimal string. For example,
                                    // "-16777216" parses back to the same int. layoutScreenFlash
                                    // must already be set when the first message arrives.
                                    layoutScreenFlash.setBackgroundColor( Integer.valueOf( cor ) );
                                }
                            };

    /*******************************************************************************************
     * Inicio da Implementao do AdMob
     **************************************************************************************/
    private static final String ADMOB_AD_UNIT_ID = "YOUR_ADMOB_PUBLISHER_ID";

    private AdView adView;

    /************************************************************************************
     * Fim Implementao AdMob
     **************************************************************************************/

    /*******************************************************************************************
     * Inicio da Implementao do AdMob
     **************************************************************************************/
    private void adMob()
    {

        // Criar AdView:
        adView = new AdView( this, AdSize.BANNER, ADMOB_AD_UNIT_ID );

        // Adicionar o AdView em um LinearLayout:
        LinearLayout layout = findViewById( R.id.adMob );
        layout.addView( adView );

        //Iniciar fazendo uma opor de Ad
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
        alterarBrilho( WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL ); //Alterar o brilho da tela do aparlho para m&aacute;ximo

    }

    public void lampada( View v )
    {
        /* Instanciando o objeto v para a ImageView, para o compilador identificar e ativar */
        botaoLuz = (ImageView) v;

        /* Se for igual a 0, ligar */
        if ( estadoBotao == 0 ) //Ligar
        {
            /* Alterando a imagem */
            botaoLuz.setImageResource( R.drawable.botao_on ); //Imagem de ligado

            /* Ligar a celula(Lampada) */
            alterarCorFundo( BRANCO ); // Brilhe!

            /* Marcar como j&aacute; foi ativado */
            estadoBotao = 1;
        }
        else
        {
            /* Alterar o bot&atilde;o */
            botaoLuz.setImageResource( R.drawable.botao_off ); //imagem de desligado

            /* Desligar */
            alterarCorFundo( PRETO );

            /* Marcar como j&aacute; est&aacute; desativado */
            estadoBotao = 0;
        }
    }

    private void alterarBrilho( float valor )
    {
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
        if ( brilhoSistema >= 0 ) //Devolver o brilho do aparelho
        {
            Settings.System.putInt( getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brilhoSistema );
        }
        // Leaving always ends this activity, so coming back requires a new launch through
        // onCreate.
        finish();
    }

    ///////////////////////////////////////////////////////////////////////////
    // A cor de fundo e alterada pelo handler
    private void alterarCorFundo( int cor )
    {
        // The color is posted rather than applied at once, so it takes effect on a later pass of
        // the message loop.
        Bundle b = new Bundle();
        Message msg = new Message();

        b.putString( "valor", String.valueOf( cor ) );

        msg.setData( b );
        handler.sendMessage( msg );
    }

    private void fraseTela( CharSequence frase )
    {
        // Chamando Toast
        Toast.makeText( this, frase, Toast.LENGTH_LONG ).show();

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        fraseTela( getText( R.string.tela ) ); //Dica importante
        estadoBotao = 0;
        botaoLuz.setImageResource( R.drawable.botao_off );
        // The lookup must come before alterarCorFundo, because the handler dereferences
        // layoutScreenFlash.
        layoutScreenFlash = findViewById( R.id.layoutScreenFlash );
        alterarCorFundo( PRETO );
    }
}
