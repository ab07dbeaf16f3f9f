/*
 * Inflates every layout the generated data-binding mapper lists and checks that each binding's
 * public view, stub and nested-binding fields are set, then inflates plain layouts and checks the
 * ids looked up in them. Both tests share one themed context. The binding test walks each binding
 * class up to ViewDataBinding by reflection. The plain-layout test goes through assertViews, which
 * hands back the inflated tree so the view stubs inside it can be inflated and checked.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.poly.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Inflates every data-binding layout of com.poly.lite.DataBinderMapperImpl through DataBindingUtil, as the
 * screens do, and checks that each view field of its binding is there; then the plain layouts
 * and the ids their callers look up. The app is CustomApplication, which starts what the views need (Fresco, the
 * cache database).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * The AppCompat light theme is wrapped around the application so that attributes from that
     * theme resolve while layouts inflate.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat_Light);

    @Test
    public void everyBindingLayoutBuildsItsBindingWithAllViews() throws Exception {
        // every layout the app's mapper knows, inflated the way the screens do it: DataBindingUtil through the mapper
        SparseIntArray layouts = ReflectionHelpers.getStaticField(com.poly.lite.DataBinderMapperImpl.class,
                "INTERNAL_LAYOUT_ID_LOOKUP");
        // Pins the size of the mapper's layout table, so adding or removing a binding layout fails
        // here until this count is changed with it.
        assertEquals(157, layouts.size());
        for (int i = 0; i < layouts.size(); i++) {
            // Keys of the table are layout resource ids, and the entry name labels every failure
            // message.
            String layout = context.getResources().getResourceEntryName(layouts.keyAt(i));
            // A throwaway FrameLayout parent supplies layout params without the root being
            // attached, since attachToRoot is false.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layouts.keyAt(i),
                    new FrameLayout(context), false);
            assertNotNull(layout, binding);
            View root = binding.getRoot();
            Class<?> type = binding.getClass();
            assertEquals(layout, root, binding.getRoot());
            // Starts at the generated class and climbs its superclasses, stopping before
            // ViewDataBinding, so fields declared in the layout's abstract binding class are
            // checked along with the generated ones.
            for (Class<?> c = type; c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // View subclasses, ViewStubProxy for stub tags and nested bindings for
                    // included layouts all count as views.
                    boolean view = View.class.isAssignableFrom(f.getType()) || ViewStubProxy.class == f.getType()
                            || ViewDataBinding.class.isAssignableFrom(f.getType());
                    if (view && Modifier.isPublic(f.getModifiers())) {
                        // A null means inflation did not bind a view the binding exposes, and the
                        // message names it as layout.field.
                        assertNotNull(layout + "." + f.getName(), f.get(binding));
                    }
                }
            }
        }
    }

    @Test
    public void plainLayoutsHoldTheViewsTheirCallersLookUp() {
        assertViews(R.layout.activity_framelayout, R.id.containerView);
        assertViews(R.layout.activity_live_chat, R.id.fragment_container);
        assertViews(R.layout.layout_bottombar_item, R.id.tabIcon, R.id.badgeSizeLayout);
        assertViews(R.layout.home_top_tab_view, R.id.tv_title);
        assertViews(R.layout.lottie_row, R.id.animationView, R.id.captionView, R.id.iconView);
        assertViews(R.layout.upgrade_dialog_view, R.id.textview_description);
        assertViews(R.layout.default_footer_view, R.id.tv_status, R.id.progress_view);
        // This layout holds three ViewStubs, and the returned parent is kept so each one can be
        // inflated below.
        View loading = assertViews(R.layout.view_normal_loading,
                R.id.loadingViewStub, R.id.reloadViewStub, R.id.emptyViewStub);
        // ViewStub.inflate swaps the stub for its layout and returns that layout's root; a stub
        // can be inflated only once, so each one is inflated exactly once.
        View failed = ((ViewStub) loading.findViewById(R.id.reloadViewStub)).inflate();
        assertNotNull(failed.findViewById(R.id.notAuthed_image));
        assertNotNull(failed.findViewById(R.id.action_button));
        View empty = ((ViewStub) loading.findViewById(R.id.emptyViewStub)).inflate();
        for (int id : new int[] {R.id.iv_empty, R.id.tv_main_title, R.id.tv_vice_title, R.id.action_button}) {
            assertNotNull(empty.findViewById(id));
        }
        // inflate either returns the new root or throws, so this only proves that the loading
        // stub's layout inflates.
        assertTrue(((ViewStub) loading.findViewById(R.id.loadingViewStub)).inflate() != null);
        for (int layout : new int[] {R.layout.push_notification_custom_layout,
                R.layout.push_notification_custom_expanded_layout}) {
            assertViews(layout, R.id.image, R.id.title, R.id.line1, R.id.line2);
        }
        // Called with no ids, assertViews only proves that these layouts inflate without throwing.
        assertViews(R.layout.text_content);
        assertViews(R.layout.loading);
        assertViews(R.layout.layout_about_body);
        assertViews(R.layout.fragment_user_list);
        assertViews(R.layout.item_two_fbl);
        assertViews(R.layout.item_single_fbl);
    }

    /**
     * Inflates into a fresh FrameLayout with attachToRoot true, so findViewById on the parent
     * searches the whole layout, including its root. The parent is returned for further lookups.
     */
    private View assertViews(int layout, int... ids) {
        FrameLayout parent = new FrameLayout(context);
        LayoutInflater.from(context).inflate(layout, parent, true);
        for (int id : ids) {
            // The id's entry name is the failure message.
            assertNotNull(context.getResources().getResourceEntryName(id), parent.findViewById(id));
        }
        return parent;
    }
}
