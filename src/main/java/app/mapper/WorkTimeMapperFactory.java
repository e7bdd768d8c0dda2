/*
 * Supplies WorkTimeMapper objects, which take no dependencies; each get() constructs a new one,
 * while getInstance() shares a single factory.
 */
package app.mapper;

import javax.inject.Provider;
public final class WorkTimeMapperFactory implements Provider<WorkTimeMapper> {
    public static WorkTimeMapperFactory getInstance() {
        return SingletonHolder.instance;
    }

    public static WorkTimeMapper newInstance() {
        return new WorkTimeMapper();
    }

    @Override
    public WorkTimeMapper get() {
        return newInstance();
    }

    /**
     * Initialized once, on first getInstance().
     */
    private static final class SingletonHolder {
        private static final WorkTimeMapperFactory instance = new WorkTimeMapperFactory();
    }
}
