/*
 * Provides a text editor that reads a title, a character limit, starting text and a hint from its
 * arguments, then returns the trimmed edit to its host activity. Factory builds the argument
 * bundle and the fragment, and onViewCreated reads those arguments back. As its own TextWatcher,
 * the fragment enforces the limit, strips newlines and enables confirm only for a real change.
 * Tapping confirm runs submitText, which sets the activity result and finishes the activity.
 */
package app.textinput;

import com.poly.lite.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.anim.ResourceUtils;
import app.binding.SearchBarBindingBase;
import app.list.BaseFragment2;

import java.util.regex.Pattern;

public final class TextInputFragment extends BaseFragment2 implements TextWatcher {
    private SearchBarBindingBase binding;
    private int limit;
    private String originText;
    public static final Factory FACTORY = new Factory();

    /**
     * Arguments should be built with createArguments so that their keys match the ones
     * onViewCreated reads.
     */
    public static final class Factory {
        private Factory() {
        }

        public final Bundle createArguments(@StringRes int titleRes, int limit, String originText, String hint) {
            Bundle bundle = new Bundle();
            bundle.putInt("titleRes", titleRes);
            bundle.putInt("limit", limit);
            bundle.putString("originText", originText);
            bundle.putString("hint", hint);
            return bundle;
        }

        public final TextInputFragment newInstance(Bundle bundle) {
            TextInputFragment fragment = new TextInputFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // text edit layout
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_text_edit, viewGroup, false);
        this.binding = (SearchBarBindingBase) inflate;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // The limit falls back to 10 only when there are no arguments at all; a bundle that lacks
        // the key gives 0 from getInt.
        limit = arguments != null ? arguments.getInt("limit") : 10;
        Bundle originArguments = getArguments();
        String empty = "";
        String argumentText = originArguments != null ? originArguments.getString("originText", "") : null;
        originText = argumentText != null ? argumentText : empty;
        Bundle titleArguments = getArguments();
        if (titleArguments != null) {
            // A bundle without titleRes passes -1 to the toolbar.
            binding.toolbar.setTbTitle(titleArguments.getInt("titleRes", -1));
        }
        SearchBarBindingBase searchBarBindingBase = binding;
        searchBarBindingBase.toolbar.showConfirmText();
        binding.toolbar.setOnConfirmClickListener(confirmView -> submitText());
        // A limit above 22 characters gives a field at least 100 dp tall.
        if (limit > 22) {
            binding.editText.setMinHeight(ResourceUtils.dpToPx(100.0f));
        }
        // The watcher is registered before showText below, so the initial text already sets the
        // counter and the confirm state.
        binding.editText.addTextChangedListener(this);
        Bundle hintArguments = getArguments();
        binding.editText.setHint(hintArguments != null ? hintArguments.getString("hint") : null);
        // For example, a limit of 10 turns "Hello world!" (12 chars) into "Hello worl", and later
        // edits are compared against this shortened value.
        if (originText.length() > limit) {
            String substring = originText.substring(0, limit);
            originText = substring;
        }
        showText(originText);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A trailing newline is removed by resetting the text, which calls this method again with
        // the shorter text; that second pass updates the counter and the confirm state.
        if (!TextUtils.isEmpty(charSequence) && charSequence.charAt(charSequence.length() - 1) == '\n') {
            String substring = charSequence.toString().substring(0, charSequence.length() - 1);
            showText(substring);
        } else {
            // Over-long input is cut back the same way: 12 chars at a limit of 10 become the first
            // 10, and the re-entry shows "10/10".
            if (charSequence.toString().length() > limit) {
                String truncated = charSequence.toString().substring(0, limit);
                showText(truncated);
            } else {
                binding.countView.setText(charSequence.toString().length() + "/" + limit);
            }
            // Any run of five or more digits, as in "call 12345", disables confirm; otherwise
            // confirm is disabled for empty text, whitespace-only text or text equal to
            // originText.
            if (Pattern.compile(".*\\d{5,}.*").matcher(charSequence).find()) {
                binding.toolbar.setTextConfirmEnabled(false);
            } else if (TextUtils.isEmpty(charSequence) || !(!charSequence.toString().equals(originText)) || TextUtils.isEmpty(charSequence.toString().trim())) {
                binding.toolbar.setTextConfirmEnabled(false);
            } else {
                binding.toolbar.setTextConfirmEnabled(true);
            }
        }
    }

    private final void submitText() {
        Intent intent = new Intent();
        String text = binding.editText.getText().toString();
        int end = text.length() - 1;
        boolean startFound = false;
        int begin = 0;
        // trims characters up to and including the space from both ends
        while (begin <= end) {
            // Take two spaces, hi, a space and a newline: the forward scan stops at begin 2 and
            // the backward scan at end 3, giving "hi"; empty or all-blank text leaves begin past
            // end and yields "".
            boolean isBlank = text.charAt(!startFound ? begin : end) <= ' ';
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    begin++;
                }
            } else if (!isBlank) {
                break;
            } else {
                end--;
            }
        }
        intent.putExtra("text", text.subSequence(begin, end + 1).toString());
        Activity activity = getActivity();
        if (activity != null) {
            // -1 is Activity.RESULT_OK, and the text travels in the "text" extra.
            activity.setResult(-1, intent);
        }
        Activity finishingActivity = getActivity();
        if (finishingActivity != null) {
            finishingActivity.finish();
        }
    }

    private final void showText(String text) {
        binding.editText.setText(text);
        // Putting the cursor at the end means typing continues after restored or truncated text.
        binding.editText.setSelection(binding.editText.length());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onDestroyView() {
        // Hides any soft keyboard the edit field opened before the view is destroyed.
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(binding.editText);
        super.onDestroyView();
    }
}
