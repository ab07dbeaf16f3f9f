/*
 * Tests several shared helpers. BaseListAdapter is built with a Row holder that logs its create
 * and init calls into calls. ListDiffer runs on that adapter while an observer records the
 * inserted and removed ranges. Other tests cover PermissionDispatcher splitting result codes,
 * EventBusRegistry delivering to a subscriber registered twice, and ToastUtils called from a
 * thread with no Looper. calls is an instance field, and JUnit makes a fresh instance per test, so
 * it starts empty in each one.
 */
package foundations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.anim.ToastUtils;
import app.list.BaseListAdapter;
import app.list.BaseViewHolder;
import app.list.ListDiffer;
import event.EventBusRegistry;
import event.ReportEvent;
import permission.PermissionDispatcher;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ListAndDispatchTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    /**
     * An inner, non-static class, so it can append to the enclosing test's calls.
     */
    private final class Row implements BaseViewHolder<String> {
        private TextView text;

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parentView) {
            calls.add("create");
            return new TextView(parentView.getContext());
        }

        @Override
        public void initView(View viewContainer, int viewType) {
            calls.add("init " + viewType);
            text = (TextView) viewContainer;
        }

        @Override
        public void bind(int position, String model, int viewType) {
            // Joins position and model with a colon: position 1 and "bb" give "1:bb".
            text.setText(position + ":" + model);
        }
    }

    private BaseListAdapter<String> adapter(List<String> items) {
        return new BaseListAdapter<String>(context, items) {
            @Override
            protected BaseViewHolder<String> createViewHolder(int viewType) {
                return new Row();
            }

            @Override
            protected int getItemViewType(int position, String model) {
                return model.length();
            }
        };
    }

    @Test
    public void rowsAreSetUpOnceAndShowTheirItem() {
        BaseListAdapter<String> adapter = adapter(new ArrayList<>(Arrays.asList("a", "bb")));
        FrameLayout parent = new FrameLayout(context);
        // Creating the holder calls createView and then initView once; binding calls neither, so
        // calls holds just those two entries.
        BaseListAdapter.ItemHolder<String> holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(holder, 1);
        assertEquals(Arrays.asList("create", "init 2"), calls);
        assertEquals("1:bb", ((TextView) holder.itemView).getText().toString());
    }

    @Test
    public void differReplacesTheItemsAndReportsOnlyTheChanges() {
        List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
        BaseListAdapter<String> adapter = adapter(items);
        List<String> changes = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                changes.add("+" + positionStart + "x" + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                changes.add("-" + positionStart + "x" + itemCount);
            }
        });
        // Going from a, b, c to a, c, d shows as one insert at position 3 followed by one removal
        // at position 1.
        ListDiffer.update(items, Arrays.asList("a", "c", "d"), adapter);
        assertEquals(Arrays.asList("a", "c", "d"), adapter.getItems());
        assertEquals(Arrays.asList("+3x1", "-1x1"), changes);
    }

    private static final class Host implements PermissionDispatcher.PermissionCallbacks {
        List<String> granted;
        List<String> denied;

        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            granted = perms;
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
            denied = perms;
        }
    }

    @Test
    public void permissionResultsSplitIntoGrantedAndDenied() {
        Host host = new Host();
        // Result 0 counts as granted and -1 as denied, matching PackageManager's codes; the
        // trailing plain string must be passed over without failing.
        PermissionDispatcher.onRequestPermissionsResult(0,
                new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"},
                new int[]{0, -1}, host, "not a host");
        assertEquals(Arrays.asList("android.permission.CAMERA"), host.granted);
        assertEquals(Arrays.asList("android.permission.RECORD_AUDIO"), host.denied);
    }

    public static final class ReportListener {
        final List<String> reported = new ArrayList<>();

        @Subscribe
        public void onReport(ReportEvent event) {
            reported.add(event.getUserId() + "/" + event.getType());
        }
    }

    @Test
    public void eventsReachRegisteredSubscribersOnce() {
        ReportListener listener = new ReportListener();
        // A second register or unregister must neither throw nor double delivery, and the post
        // after unregistering must not arrive, so only the first event is recorded.
        EventBusRegistry.register(listener);
        EventBusRegistry.register(listener);
        EventBusRegistry.post(new ReportEvent("1001", "VideoCall"));
        EventBusRegistry.unregister(listener);
        EventBusRegistry.unregister(listener);
        EventBusRegistry.post(new ReportEvent("1002"));
        assertEquals(Arrays.asList("1001/VideoCall"), listener.reported);
    }

    @Test
    public void aToastAskedForOnAThreadWithoutALooperShowsAndFreesTheThread() throws InterruptedException {
        // The worker has no Looper; the call must return instead of blocking, so join waits at
        // most 5 s and the thread must have ended.
        Thread worker = new Thread(() -> ToastUtils.showShort(context, "saved"));
        worker.setDaemon(true);
        worker.start();
        worker.join(5000);
        assertFalse(worker.isAlive());
        // Idling the main looper runs whatever the call posted there before the latest toast is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }
}
