// Stand-in for the MobMatrix app-wall ad SDK, which no registry here serves: it shows no ad.
package com.mobmatrix.mmappwall;

import android.app.Activity;

public class MM {
	public MM(Activity activity) {
	}
}
