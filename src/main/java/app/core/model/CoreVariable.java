package app.core.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * `CoreVariable` 클래스는 코어 변수를 나타냅니다.
 * 각 변수는 키와 값으로 구성되어 있습니다.
 */
public final class CoreVariable implements Serializable {
    /**
     * Both fields are final and checked to be non-null, so equals and hashCode stay stable for the
     * object's lifetime.
     */
    public final String key;
    public final String value;

    /**
     * CoreVariable 객체를 생성합니다.
     *
     * @param key 변수의 키
     * @param value 변수의 값
     */
    public CoreVariable(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.value = value;
    }

    /**
     * 변수의 키를 반환합니다.
     *
     * @return 변수의 키
     */
    public final String getKey() {
        return this.key;
    }

    /**
     * Two variables are equal only when both key and value match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CoreVariable)) {
            return false;
        } else {
            CoreVariable otherVariable = (CoreVariable) other;
            if (!Intrinsics.areEqual(this.key, otherVariable.key)) {
                return false;
            } else if (!Intrinsics.areEqual(this.value, otherVariable.value)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 변수의 값을 반환합니다.
     *
     * @return 변수의 값
     */
    public final String getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // The result is 31 times the key hash plus the value hash, and int overflow wraps
        // silently.
        int result = this.key.hashCode();
        result = result * 31 + this.value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CoreVariable(key=" + this.key + ", value=" + this.value + ')';
    }
}
