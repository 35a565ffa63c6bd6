package app.db;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * ConnectionTransactor 인터페이스는 트랜잭션 기능을 가진 커넥션 객체를 나타냅니다.
 */
public interface ConnectionTransactor extends AutoCloseable {
    /**
     * 트랜잭션을 시작합니다.
     *
     * @param isReadOnly 읽기 전용 트랜잭션 여부
     * @param block 트랜잭션 블록
     * @return 트랜잭션 결과 객체
     */
    Object transaction(boolean isReadOnly, Function2 block, Continuation continuation);

    /**
     * close is redeclared without throws, so callers need not catch checked exceptions.
     */
    @Override
    void close();
}
