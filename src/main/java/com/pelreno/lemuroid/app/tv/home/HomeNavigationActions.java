/*
 * Builds a navigation request pairing one fixed action id with a Bundle that carries a string
 * array under the key "system_ids". Callers go through the shared Companion factory, whose
 * toNavigationAction rejects a null array and wraps the rest in the single NavDirections type
 * defined here.
 */
package com.pelreno.lemuroid.app.tv.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class HomeNavigationActions {
    public static final Factory Companion = new Factory(null);

    public static final class ActionNavigationSystemsToNavigationGames implements NavDirections {
        /**
         * Stored as given, not copied, so later edits to the caller's array appear in each new
         * Bundle.
         */
        public final String[] systemIds;

        // Navigation action resource id
        public final int actionId = 2131427408;

        public ActionNavigationSystemsToNavigationGames(String[] systemIds) {
            Intrinsics.checkNotNullParameter(systemIds, "systemIds");
            this.systemIds = systemIds;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is made on each call, so changing one result does not affect the next.
            Bundle result = new Bundle();
            result.putStringArray("system_ids", this.systemIds);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof ActionNavigationSystemsToNavigationGames)) {
                    return false;
                }

                ActionNavigationSystemsToNavigationGames that = (ActionNavigationSystemsToNavigationGames)other;
                // Arrays compare by reference here, so two actions built from separate arrays with
                // equal contents are unequal, though their content-based hash codes match.
                if (!Intrinsics.areEqual(this.systemIds, that.systemIds)) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(this.systemIds);
        }

        @Override
        public String toString() {
            // For {"a","b"} this yields "ActionNavigationSystemsToNavigationGames(systemIds=[a,
            // b])".
            return "ActionNavigationSystemsToNavigationGames(systemIds=" + Arrays.toString(this.systemIds) + ")";
        }
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public Factory() {
        }

        public final NavDirections toNavigationAction(String[] systemIds) {
            Intrinsics.checkNotNullParameter(systemIds, "systemIds");
            return new HomeNavigationActions.ActionNavigationSystemsToNavigationGames(systemIds);
        }
    }
}
