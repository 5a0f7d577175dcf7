// Stand-in for an unidentified shrunk library helper (g.a.a.u.a_2): a(Context)
// opens the system page where the app may be allowed to draw over other apps, as the message
// settings' call switch asks once the user confirms.
package g.a.a.u;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class a_2 {
    public static void a(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
}
