package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.valtaza.tbs.lib.TbsInitializer;

/**
 * Initialises what the app's libraries need before any screen starts: utilcode and the TBS reader.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity starts, so utilcode's helpers work on every screen.
        Utils.init(this);
        TbsInitializer.init(this);
    }
}
