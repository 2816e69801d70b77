// Stand-in for the maker's framework (stark.common.core.splash.ADBaseSplashActivity): a splash screen base. Its ad
// is an ad service; this stand-in shows none and only leads on to the main screen.
package stark.common.core.splash;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ADBaseSplashActivity extends AppCompatActivity {

    protected abstract Class<? extends Activity> getMainActivityClass();

    public void goToMainActivity() {
        startActivity(new Intent(this, getMainActivityClass()));
        finish();
    }
}
