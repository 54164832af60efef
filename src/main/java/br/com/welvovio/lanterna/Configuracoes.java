/*
 * Shows the app's settings screen, built from a preference XML resource. Clicks reach
 * onPreferenceTreeClick, which picks an action by the clicked preference's key: one key opens a
 * store listing, the other starts a support email whose body comes from getDadosHardware. The
 * options menu is built and handled by util.Menu, as in the other screens.
 */
package br.com.welvovio.lanterna;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.Menu;
import android.view.MenuItem;

public class Configuracoes extends PreferenceActivity
{
    @Override
    protected void onCreate( Bundle b )
    {
        super.onCreate( b );
        // The preference tree comes from a layout resource, so the keys tested below must match
        // the keys declared there.
        addPreferencesFromResource( R.layout.layout_configuracoes );
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
            Preference preference)
    {
        // Para reconhecer o click no preference, apenas reconhecer pela chave desse preference...
        // Adicione um preference no layout_configuacoes.xml com a chave q vc quer e depois
        // Crie a lógica dentro do if:
        String chave = preference.getKey();

        // Keys are compared ignoring case, so "VersaoPaga" matches too. A key that matches neither
        // branch goes straight to the superclass.
        if ( chave.equalsIgnoreCase( "versaoPaga" ) ) //elseif here if exixtirem mais preferences
        {
            //////////////////////////////////////////////////////////////////////////////////
            String url = "market://details?id=br.com.welvovio.lanterna.pro";
            // The market: scheme is opened by the device's app store, on the listing for the
            // package id in the URL.
            Intent i = new Intent( Intent.ACTION_VIEW );
            i.setData( Uri.parse( url ) );
            startActivity( i );
            //////////////////////////////////////////////////////////////////////////////////

        }
        else if ( chave.equalsIgnoreCase( "enviarEmail" ) )
        {
            //////////////////////////////////////////////////////////////////////////////////
            Intent emailIntent = new Intent( android.content.Intent.ACTION_SEND );
            String [] emails =
            { "suporte@exemplo.example" };
            emailIntent.putExtra( android.content.Intent.EXTRA_EMAIL, emails );
            String assunto = "Flashlight LITE";
            emailIntent.putExtra( android.content.Intent.EXTRA_SUBJECT, assunto );
            // The body starts with blank lines followed by the device report, so the user has room
            // to type above it.
            String msg = getDadosHardware();
            emailIntent.putExtra( android.content.Intent.EXTRA_TEXT, msg );
            emailIntent.setType( "text/plain" );
            // The chooser lets the user pick any app that accepts a text/plain ACTION_SEND.
            startActivity( Intent.createChooser( emailIntent, "E-mail:" ) );
            //////////////////////////////////////////////////////////////////////////////////

        }

        // Both branches fall through to here, so the superclass result is always what gets
        // returned.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    /**
     * Builds a numbered list of Build fields, one per line, for example "8 - Build.MODEL: "
     * followed by the model and a newline. Build.TIME is milliseconds since the epoch.
     */
    private String getDadosHardware()
    {

        StringBuffer sb = new StringBuffer();

        sb.append( "\n\n\n\n\n*******************************\n\n" );

        sb.append( "1 - Build.VERSION.RELEASE: " + Build.VERSION.RELEASE + "\n" );
        sb.append( "2 - Build.DISPLAY: " + Build.DISPLAY + "\n" );
        sb.append( "3 - Build.BOARD: " + Build.BOARD + "\n" );
        sb.append( "4 - Build.BRAND: " + Build.BRAND + "\n" );
        sb.append( "5 - Build.DEVICE: " + Build.DEVICE + "\n" );
        sb.append( "6 - Build.FINGERPRINT: " + Build.FINGERPRINT + "\n" );
        sb.append( "7 - Build.HOST: " + Build.HOST + "\n" );
        sb.append( "8 - Build.MODEL: " + Build.MODEL + "\n" );
        sb.append( "9 - Build.PRODUCT: " + Build.PRODUCT + "\n" );
        sb.append( "10 - Build.TAGS: " + Build.TAGS + "\n" );
        sb.append( "11 - Build.TIME: " + Build.TIME + "\n" );
        sb.append( "12 - Build.TYPE: " + Build.TYPE + "\n" );
        sb.append( "13 - Build.USER: " + Build.USER + "\n" );
        sb.append( "14 - Build.VERSION.INCREMENTAL: " + Build.VERSION.INCREMENTAL + "\n" );
        return sb.toString();
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        super.onCreateOptionsMenu( menu );

        br.com.welvovio.lanterna.util.Menu.criandoMenu( menu, null, null, this );

        // Returning true makes the menu show.
        return true;
    }

    @Override
    public boolean onMenuItemSelected( int featureId, MenuItem item )
    {
        // The return value tells the framework whether util.Menu handled the item.
        return br.com.welvovio.lanterna.util.Menu.acoesMenu( item, this );
    }

}
