/*
 * Checks the two rows of the settings list. Row 0 must open a store page with ACTION_VIEW. Row 1
 * must open a chooser that wraps a plain-text ACTION_SEND email with a fixed address, a fixed
 * subject and a body of numbered Build fields. The shadow records every started activity in order,
 * and getNextStartedActivity takes them one at a time, so each check reads the intent that its own
 * click started.
 */
package br.com.welvovio.lanterna;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith( RobolectricTestRunner.class )
public class ConfiguracoesTest
{
    @Test
    public void asPreferenciasAbremALojaEOEmail()
    {
        Configuracoes config = Robolectric.buildActivity( Configuracoes.class ).setup().get();
        ListView lista = config.getListView();

        // No row view is passed; the list's click listener gets position 0 and id 0.
        lista.performItemClick( null, 0, 0 );
        Intent loja = shadowOf( config ).getNextStartedActivity();
        assertEquals( Intent.ACTION_VIEW, loja.getAction() );
        assertEquals( Uri.parse( "market://details?id=br.com.welvovio.lanterna.pro" ), loja.getData() );

        lista.performItemClick( null, 1, 1 );
        Intent escolha = shadowOf( config ).getNextStartedActivity();
        assertEquals( Intent.ACTION_CHOOSER, escolha.getAction() );
        // The chooser carries the real email intent in EXTRA_INTENT, so the email fields are read
        // from that inner intent.
        Intent email = escolha.getParcelableExtra( Intent.EXTRA_INTENT );
        assertEquals( Intent.ACTION_SEND, email.getAction() );
        assertEquals( "text/plain", email.getType() );
        assertArrayEquals( new String [] { "suporte@exemplo.example" }, email.getStringArrayExtra( Intent.EXTRA_EMAIL ) );
        assertEquals( "Flashlight LITE", email.getStringExtra( Intent.EXTRA_SUBJECT ) );
        String corpo = email.getStringExtra( Intent.EXTRA_TEXT );
        // Body lines are numbered and end in a newline, so the match needs the exact prefix and
        // the trailing newline.
        assertTrue( corpo.contains( "8 - Build.MODEL: " + Build.MODEL + "\n" ) );
        assertTrue( corpo.endsWith( "14 - Build.VERSION.INCREMENTAL: " + Build.VERSION.INCREMENTAL + "\n" ) );
    }
}
