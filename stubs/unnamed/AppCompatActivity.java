// Stand-in for AndroidX AppCompatActivity: the base of the app's activities; all it needs comes from
// FragmentActivity.
package unnamed;

public abstract class AppCompatActivity extends FragmentActivity {
}
