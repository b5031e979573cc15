package unnamed;

public final class FirstStepContinuation extends dbo
{

    public int label;
    public Object result;
    final StepRunner owner;

    public FirstStepContinuation(StepRunner runner, dba continuation)
    {
        super(continuation);
        owner = runner;
    }

    @Override
    public final Object bc(Object obj)
    {
        result = obj;
        label = label | 0x80000000;
        return owner.firstStep(null, null, this);
    }
}
