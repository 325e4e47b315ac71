/*
 * The README's start command (not a test of the suite): starts the backend stand-in, then the
 * launcher activity under Robolectric, and prints what the first screen shows.
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obretix.R;
import com.obretix.activity.MainActivity;
import com.obretix.entity.Wz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		BackendStub.start();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.group_pulllistview);
		for (int i = 0; i < 200 && list.getAdapter().getCount() <= 2; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("== " + ((TextView) main.findViewById(R.id.txt_top_title)).getText());
		RadioGroup tabs = (RadioGroup) main.findViewById(R.id.radiogroup);
		StringBuilder line = new StringBuilder("tabs:");
		for (int i = 0; i < tabs.getChildCount(); i++)
			line.append(tabs.getChildAt(i).getId() == tabs.getCheckedRadioButtonId() ? " [" : " ").append(((TextView) tabs.getChildAt(i)).getText())
					.append(tabs.getChildAt(i).getId() == tabs.getCheckedRadioButtonId() ? "]" : "");
		System.out.println(line);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof Wz)
				System.out.println("- " + ((Wz) item).getBt() + "  (" + ((Wz) item).getRq() + ")");
		}
	}
}
