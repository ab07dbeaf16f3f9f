/*
 * Abstract binding base that exposes one SimpleDraweeView, avatar, and passes everything else to
 * ViewDataBinding; a concrete subclass supplies the view after mapping its layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AvatarBinding2 extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView avatar;
    protected AvatarBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView avatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }

}
