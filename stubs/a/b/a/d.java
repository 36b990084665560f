/*
 * Stand-in: the support library's activity base, which the screens extend under this obfuscated
 * name and which no registry serves. The screens use only android.app.Activity's members.
 */
package a.b.a;

import android.app.Activity;

public class d extends Activity {
}
