// The start of the app here: a stand-in for the phone that hosts it. It runs the server stand-in
// (stubs/server), points the app's hosts at it through the JVM's proxy setting, trusting its
// self-signed key, and does the launcher's part in Robolectric: it launches the manifest's launcher
// activity with the asked permissions granted, follows each screen the app opens and prints it.
// Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;

import stubserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppServer server = new AppServer(System.out);
        int port = server.start(0);
        AppServer.proxyThisJvm(port);
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CALL_PHONE");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        Intent intent = new Intent(main).setClassName(app, found.get(0).activityInfo.name);
        // Follows the screens until one stays for ten seconds without opening another.
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(100);
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = Shadows.shadowOf(screen).getNextStartedActivity();
            }
            System.out.println("SCREEN " + type.getSimpleName() + describe(screen, intent));
            intent = next;
        }
        server.stop();
    }

    private static String describe(Activity screen, Intent intent) {
        TextView title = screen.findViewById(screen.getResources().getIdentifier(
                "tv_middle_title", "id", screen.getPackageName()));
        List<String> images = intent.getStringArrayListExtra("guideimgs");
        return (title != null ? " \"" + title.getText() + "\"" : "")
                + (images != null ? " images " + images : "");
    }
}
