/*
 * Round-trips a machine and its repository through the H2 database that HibernateUtil opens in the
 * directory named by the DBDIR system property.
 */
package com.siemens.deploymentcenter.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.deploymentcenter.model.hibernate.Machine;
import com.siemens.deploymentcenter.model.hibernate.Repository;

import java.io.File;
import java.util.Date;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HibernateUtilTest {

    @ClassRule
    public static TemporaryFolder dbDir = new TemporaryFolder();

    @Test
    public void savesAMachineAndReadsItBackOnH2() throws Exception {
        // This must be set before the first getSessionFactory call, because the final check
        // expects the database file to be in this folder.
        System.setProperty("DBDIR", dbDir.getRoot().getAbsolutePath());
        SessionFactory factory = HibernateUtil.getSessionFactory();
        // Saving and reading happen in separate sessions, so the read goes to the database and not
        // to the first session's cache.
        try (Session session = factory.openSession()) {
            session.beginTransaction();
            Machine machine = new Machine(42L, "build-host", "lnx64", "6.1", "lab", new Date());
            session.save(machine);
            session.save(new Repository(machine));
            session.getTransaction().commit();
        }
        try (Session session = factory.openSession()) {
            Machine machine = session.get(Machine.class, 42L);
            assertEquals("build-host", machine.getHostName());
            assertEquals("lnx64", machine.getOs());
            // The repository was saved as its own object, so a size of one shows that the
            // association is loaded back from the stored rows.
            assertEquals(1, machine.getRepositories().size());
        }
        assertTrue(new File(dbDir.getRoot(), "deploy_center.h2.db").isFile());
        HibernateUtil.shutdown();
    }
}
