package com.pelreno.lemuroid.app.tv.home;

import P0.u_2;

import android.os.Bundle;

import java.util.Arrays;

import kb.k_2;
import kb.t_2;

public abstract class HomeNavigationActions {
    /**
     * One shared factory; the null argument goes to the constructor that discards it.
     */
    public static final Factory Companion = new Factory(null);

    public static final class ActionNavigationSystemsToNavigationGames implements u_2 {
        public final String[] systemIds;

        // Navigation action resource id
        public final int actionId = 2131427408;

        public ActionNavigationSystemsToNavigationGames(String[] systemIds) {
            t_2.f(systemIds, "systemIds");
            this.systemIds = systemIds;
        }

        @Override
        public int a() {
            return this.actionId;
        }

        @Override
        public Bundle b() {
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
                if (!t_2.a(this.systemIds, that.systemIds)) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Hashes the elements, so separate arrays holding the same ids hash alike; the array
            // is held by reference, so editing it later changes the hash.
            return Arrays.hashCode(this.systemIds);
        }

        @Override
        public String toString() {
            return "ActionNavigationSystemsToNavigationGames(systemIds=" + Arrays.toString(this.systemIds) + ")";
        }
    }

    public static final class Factory {
        /**
         * The parameter is never read; this only delegates to the no-argument constructor.
         */
        public Factory(k_2 marker) {
            this();
        }

        public Factory() {
        }

        /**
         * Each call returns a new action wrapping the given array.
         */
        public final u_2 toNavigationAction(String[] systemIds) {
            t_2.f(systemIds, "systemIds");
            return new HomeNavigationActions.ActionNavigationSystemsToNavigationGames(systemIds);
        }
    }
}
