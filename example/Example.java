import com.telleria.log.LOG;

/**
 * Logs each argument after the first with LOG.pError when the first is "error", else with LOG.pInfo.
 */
public class Example
{
    public static void main(String[] args)
    {
        // Starts at 1 because args[0] only picks the grade; with no arguments nothing is read.
        for (int i = 1; i < args.length; i++)
        {
            if ("error".equals(args[0]))
            {
                LOG.pError(args[i]);
            }
            else
            {
                LOG.pInfo(args[i]);
            }
        }
    }
}
