/*
 * Checks that Principal, Led and Configuracoes all build the same options menu. A submenu at
 * position 0 holds SCREEN and LED, and CONFIG sits at the top level. Each of the three ids must
 * start the screen that matches it.
 */
package br.com.welvovio.lanterna;

import static br.com.welvovio.lanterna.util.Menu.CONFIG;
import static br.com.welvovio.lanterna.util.Menu.LED;
import static br.com.welvovio.lanterna.util.Menu.SCREEN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith( RobolectricTestRunner.class )
public class MenuTest
{
    @Test
    public void oMenuDeCadaTelaAbreAsTresTelas()
    {
        // The array order must match the ids: the loop at 277 uses id - SCREEN as the index, so
        // SCREEN goes to Principal, SCREEN+1 to Led and SCREEN+2 to Configuracoes, and LED and
        // CONFIG must follow SCREEN one by one.
        Class<? extends Activity> [] telas = new Class [] { Principal.class, Led.class, Configuracoes.class };
        for ( Class<? extends Activity> tela : telas )
        {
            Activity activity = Robolectric.buildActivity( tela ).setup().get();
            // Runs the queued main-thread work so that the options menu has been built before it
            // is read.
            shadowOf( Looper.getMainLooper() ).idle();
            Menu menu = shadowOf( activity ).getOptionsMenu();

            MenuItem tipos = menu.getItem( 0 );
            assertEquals( activity.getText( R.string.tipos ), tipos.getTitle() );
            assertEquals( activity.getText( R.string.tela ), tipos.getSubMenu().findItem( SCREEN ).getTitle() );
            assertEquals( activity.getText( R.string.led ), tipos.getSubMenu().findItem( LED ).getTitle() );
            assertEquals( activity.getText( R.string.config ), menu.findItem( CONFIG ).getTitle() );

            for ( int id = SCREEN; id <= CONFIG; id++ )
            {
                // Returns true only when an item with this id is found, including the SCREEN and
                // LED items inside the submenu, and handled.
                assertTrue( menu.performIdentifierAction( id, 0 ) );
                Intent intent = shadowOf( activity ).getNextStartedActivity();
                assertEquals( telas [id - SCREEN].getName(), intent.getComponent().getClassName() );
            }
        }
    }
}
