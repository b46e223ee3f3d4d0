/*
 * Declares getter and setter pairs for a scheduled task's context, state, retry count, priority,
 * attempt count and generation, with the numbers held as boxed Integers.
 */
package unnamed;

public interface ScheduleHandle {

    void setTaskContext(TaskContext task);

    TaskState getTaskState();

    void setRetryCount(Integer data);

    Integer getRetryCount();

    void setPriority(Integer data);

    TaskContext getTaskContext();

    Integer getPriority();

    void setTaskState(TaskState taskState);

    void setAttemptCount(Integer data);

    Integer getAttemptCount();

    Integer getGeneration();

    void setGeneration(Integer generation);
}
