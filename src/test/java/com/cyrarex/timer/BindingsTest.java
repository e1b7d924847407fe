/*
 * Inflates every generated view binding under Robolectric and checks that each public view field
 * was found. This catches layouts whose ids no longer match their bindings.
 */
package com.cyrarex.timer;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.cyrarex.timer.databinding.ActivitiesBinding;
import com.cyrarex.timer.databinding.ActivityCreateAccountBinding;
import com.cyrarex.timer.databinding.ActivityForgotPasswordBinding;
import com.cyrarex.timer.databinding.ActivityFreeAppChargerBinding;
import com.cyrarex.timer.databinding.ActivityLauncherBinding;
import com.cyrarex.timer.databinding.ActivityLoginBinding;
import com.cyrarex.timer.databinding.AdProvidersLayoutBinding;
import com.cyrarex.timer.databinding.BecomeProLayoutBinding;
import com.cyrarex.timer.databinding.BkvideolayoutBinding;
import com.cyrarex.timer.databinding.ClockLayoutBinding;
import com.cyrarex.timer.databinding.ViewHeaderBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayoutWithAllItsViews() throws Exception {
        // The app theme wraps the context so that theme attributes referenced by the layouts
        // resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Class<?>[] bindings = {ActivitiesBinding.class, ActivityCreateAccountBinding.class,
                ActivityForgotPasswordBinding.class, ActivityFreeAppChargerBinding.class, ActivityLauncherBinding.class,
                ActivityLoginBinding.class, AdProvidersLayoutBinding.class, BecomeProLayoutBinding.class,
                BkvideolayoutBinding.class, ClockLayoutBinding.class, ViewHeaderBinding.class};
        for (Class<?> type : bindings) {
            // Each listed class must have a static inflate(LayoutInflater). Its bind throws for a
            // missing required view, which fails the test there.
            Object binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            // getFields returns only public fields, which in a binding are the view fields. This
            // also catches any field left null.
            for (Field field : type.getFields()) {
                assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
            }
        }
    }
}
