package ads3;

import Ta.f_2;

import androidx.lifecycle.Observer;

import callbacks.l_2;

import kb.n_2;
import kb.t_2;

/**
 * Adapts a function to a LiveData Observer.
 */
public final class FunctionObserver implements Observer, n_2 {
   public final l_2 function;

   public FunctionObserver(l_2 function) {
      t_2.f(function, "function");
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final f_2 b() {
      return this.function;
   }

   /**
    * Equality and hash follow the wrapped function, so two wrappers around the same function
    * compare equal.
    */
   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof Observer && other instanceof n_2) {
         result = t_2.a(this.b(), ((n_2) other).b());
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.b().hashCode();
   }
}
