/*
 * Starts a Spring context from this class, which declares an H2 in-memory database filled from
 * schema.sql and data.sql, a MyBatis session factory reading ItemDAO.xml, the session template and
 * the BusinessAPI logging aspect, while the component scan supplies ItemBLO and its DAO. main
 * reads one page of ten items through ItemBLO, prints each row, the page flags and total, an HTML
 * pagination block and a generated OID, and closes the context through try-with-resources.
 */
package com.norsanex.example;

import com.norsanex.framework.common.mybatis.RemarkableSqlSessionTemplate;
import com.norsanex.framework.model.config.DBConfig;
import com.norsanex.framework.module.log.BusinessAPILoggingAspect;
import com.norsanex.framework.module.log.PaginationUtils;
import com.norsanex.framework.module.oid.OIDGenerator;
import com.norsanex.framework.module.page.PageEntity;
import com.norsanex.framework.module.page.PageList;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;

/**
 * A Spring application using the library: one page of items read through a BLO and a DAO.
 * Run with the start index as the first argument (1 when none).
 */
@Configuration
@ComponentScan
@EnableAspectJAutoProxy
public class ExampleApplication implements DBConfig {

	@Bean
	public BusinessAPILoggingAspect businessAPILoggingAspect() {
		return new BusinessAPILoggingAspect();
	}

	@Bean
	@Override
	public DataSource dataSource() {
		// Each run builds a fresh in-memory database, running schema.sql before data.sql so the
		// tables exist before rows go in.
		return new EmbeddedDatabaseBuilder().setType(EmbeddedDatabaseType.H2)
				.addScripts("schema.sql", "data.sql").build();
	}

	@Bean
	public SqlSessionFactory sqlSessionFactory(DataSource dataSource) throws Exception {
		SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
		factory.setDataSource(dataSource);
		// Only this mapper file is loaded, so the statements the DAOs run must be defined in it.
		factory.setMapperLocations(new ClassPathResource("ItemDAO.xml"));
		// Two packages in one comma-separated string, so columns such as Item's price and tempType
		// convert to Money and TempType.
		factory.setTypeHandlersPackage("com.norsanex.framework.common.mybatis,com.norsanex.framework.common.constants");
		return factory.getObject();
	}

	@Bean
	public RemarkableSqlSessionTemplate baseSqlSession(SqlSessionFactory sqlSessionFactory) {
		// The bean name baseSqlSession matters: the tests show it is the template BaseDAO
		// subclasses get from sql().
		return new RemarkableSqlSessionTemplate(sqlSessionFactory);
	}

	public static void main(String[] args) {
		// The start index is 1-based: 1 shows rows 1–10 and 11 the next ten. A non-numeric
		// argument throws NumberFormatException before the context starts.
		int startIndex = args.length > 0 ? Integer.parseInt(args[0]) : 1;
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(ExampleApplication.class)) {
			PageEntity page = new PageEntity(startIndex, 10);
			PageList<Item> items = context.getBean(ItemBLO.class).list(page);
			for (Item item : items) {
				System.out.println(item.getId() + "\t" + item.getTitle() + "\t" + item.getPrice().getMoney()
						+ "\t" + item.getTempType() + "(" + item.getTempType().getKey() + ")");
			}
			System.out.println("totalCount: " + items.getTotalCount() + ", hasPrevious: " + items.hasPrevious()
					+ ", hasMore: " + items.hasMore());
			// Emits links calling goPage(pageForm, start). true selects ten-page groups with first
			// and end links, as PaginationUtilsTest shows.
			System.out.println(PaginationUtils.renderPaginationNavigation("pageForm", "goPage", page, items.getTotalCount(), true));
			System.out.println("OID: " + OIDGenerator.makeOID());
		}
	}
}
