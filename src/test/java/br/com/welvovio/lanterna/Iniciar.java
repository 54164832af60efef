/*
 * Runs the test class through JUnitCore so that Robolectric's runner builds the Android
 * environment. Its one test opens the screen the launcher would open, using abrirApp, which
 * PrincipalTest also calls to start the app.
 */
package br.com.welvovio.lanterna;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start under Robolectric, the host: opens the package's launch intent as Android's
 * launcher does and prints which screen came up. Run by the README's start command, not by the
 * test run.
 */
@RunWith( RobolectricTestRunner.class )
public class Iniciar
{
    public static void main( String [] args )
    {
        // Calling abrirApp straight from main would have no Robolectric application behind
        // RuntimeEnvironment, so the work goes through the annotated test class.
        Result result = JUnitCore.runClasses( Iniciar.class );
        for ( Failure failure : result.getFailures() )
        {
            System.err.println( failure.getTrace() );
        }
        // The exit code is 0 only when every test passed, so a shell can check the result.
        System.exit( result.wasSuccessful() ? 0 : 1 );
    }

    /** Starts the activity of the package's launch intent through its whole start-up. */
    public static ActivityController<? extends Activity> abrirApp() throws ClassNotFoundException
    {
        Context context = RuntimeEnvironment.getApplication();
        // This is the manifest's launcher activity; if the package has none, launch is null and
        // the next line throws NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage( context.getPackageName() );
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> tela =
                Class.forName( launch.getComponent().getClassName() ).asSubclass( Activity.class );
        // setup() runs create, start, postCreate, resume and makes the window visible, so the
        // screen is fully shown when it is returned.
        return Robolectric.buildActivity( tela, launch ).setup();
    }

    @Test
    public void iniciar() throws ClassNotFoundException
    {
        System.out.println( "Tela aberta: " + abrirApp().get().getClass().getSimpleName() );
    }
}
