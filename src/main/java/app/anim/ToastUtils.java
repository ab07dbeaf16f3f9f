/*
 * Shows centered toasts from text or string resources and reuses one static Toast, so a new
 * message replaces the text of the one on screen instead of queuing another. That Toast is built
 * from the application context on first use; later calls change only its text.
 */
package app.anim;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils
{
    private static String lastMessage;
    private static Toast toast;
    public static void showLongRes(Context context, int resId)
	{
        String text;
		try
		{
			text = context.getString(resId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// An id that cannot be resolved is shown as its number instead of failing.
			text = resId + "";
		}
        showToast(context, text, Toast.LENGTH_LONG);
	}

    public static void showLong(Context context, String text)
    {
        showToast(context, text, Toast.LENGTH_LONG);
    }

    public static void showShortRes(Context context, int resId)
    {
        String text;
        try
        {
            text = context.getString(resId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            text = resId + "";
        }
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    private static void showToast(Context context, String text, int duration)
    {
        if(context != null)
        {
            try
            {
                if(text == null) text = "null";
                // The duration is fixed when the Toast is first created and is never changed
                // later, so a short request after a long first toast still shows for the long
                // time.
                if(toast == null)
                {
                    lastMessage = text;
                    toast = Toast.makeText(context.getApplicationContext(), lastMessage, duration);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                else
                {
                    // The same text skips setText and simply shows the existing Toast again.
                    if( text.equals(lastMessage))
                    {
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    }
                    else
                    {
                        lastMessage = text;
                        toast.setText(text);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    }
                }
                toast.show();
            }
            catch (Exception e)
            {
                // Fallback for threads without a looper: a plain short toast is shown from the main
                // thread.
                final String message = text;
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show());
            }
        }

    }

    public static void showShort(Context context, String text)
    {
        showToast(context, text, Toast.LENGTH_SHORT);
    }
}
