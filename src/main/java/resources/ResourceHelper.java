/*
 * Static helpers that, for a given context and resource id, load a color state list through
 * ContextCompat and a drawable through the AppCompat ResourceManagerInternal singleton, returning
 * whatever those calls return.
 */
package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

public abstract class ResourceHelper {
   public static ColorStateList getColorStateList (Context context, @ColorRes int id) {
      return ContextCompat.getColorStateList(context,id);
   }


   public static Drawable getDrawable(Context context, @DrawableRes int id) {
      ResourceManagerInternal instance = ResourceManagerInternal.get();
      return instance.getDrawable(context, id);
   }
}
